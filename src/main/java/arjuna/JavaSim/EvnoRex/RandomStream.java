/*
 * Abstract uniform generator that the distributions draw from, with seeding, integer ranges and an
 * antithetic switch.
 */
package arjuna.JavaSim.EvnoRex;

public abstract class RandomStream 
{
    public abstract void setAntithetic(boolean anti);
    public abstract double randU01();
    public abstract int randInt(int low, int high);
    public abstract void setSeed(long[] seed);
}
