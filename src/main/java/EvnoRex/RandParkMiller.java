/*
 * Park-Miller generator: each step sets seed = seed * 16807 mod (2^31 - 1) in double arithmetic
 * and divides by the modulus. An instance with a positive seed advances its own state. One with a
 * seed of zero or less advances the static defaultSeed, which is one stream shared by all such
 * instances. The antithetic flag returns 1 - u instead.
 */
package EvnoRex;

public class RandParkMiller extends RandomStream {
  ////////////////////
 // Attributes    //
////////////////////
	long seed;
	long initialSeed;
  public static long defaultSeed = 15485143l;
  boolean anti = false;
  
  static int instances;
  
  /////////////////
 // Constructor //
/////////////////
  /**
    * @param s seed
    */
  public RandParkMiller(long s) {
	  instances++;
	  this.seed = s;
	  this.initialSeed = s;
  }

  public RandParkMiller() {
    // A seed of -1 puts this instance on the shared defaultSeed stream.
    this (-1);
  }

  public void setAntithetic(boolean a) {anti = a;}
 
  double fmod (double a, double b) {
	    // The quotient is truncated toward zero. Seeds below 2^31 times 16807 stay under 2^46, so
	    // the double product is exact.
	    long intPart = (long) (a/b);
	    double result = a - intPart*b;
	    return result;
  }
  
  public double randU01 () {
    if (seed > 0) {
      // For example, seed 1 becomes 16807, and the method returns about 7.83e-6.
      seed = (long) fmod(seed * 16807.0, 2147483647.0);
      if (anti)
        return(1.0 - seed / 2147483647.0);
      else
        return ( seed / 2147483647.0);
    }
    else {
      defaultSeed = (long) fmod (defaultSeed * 16807.0, 2147483647.0);
      if (anti)
        return (1.0 - defaultSeed / 2147483647.0);
      else
        return (defaultSeed / 2147483647.0);
    }
  }

  public int randInt (int a, int b) {
    // For example, a 1, b 6 and u 0.5 give 1 + 3 = 4; since u is below 1, the result never exceeds
    // b.
    return a + (int) (randU01() * (b - a + 1));
  }

  public long getSeed() {return seed;}
  
  /**
   * Only the first array element is used.
   */
  public void setSeed(long[] val) {seed = val[0];}
  
  @Override
	protected void finalize() {
		instances--;
	}
  
}
