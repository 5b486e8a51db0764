package EvnoRex;

/**
 * Contract for a uniform generator: an antithetic switch, draws on the unit interval, bounded
 * integers, and seeding from an array.
 */
public abstract class RandomStream {

  public abstract void setAntithetic (boolean a);
  public abstract double randU01();
  public abstract int randInt (int i, int j);
  public abstract void setSeed (long[] val);
  
}
