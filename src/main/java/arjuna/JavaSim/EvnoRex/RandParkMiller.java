/*
 * Makes uniform values with the Park–Miller rule seed = seed*16807 mod 2147483647. An instance
 * with a positive seed advances its own seed; one made without a seed, or with seed <= 0, advances
 * the static defaultSeed that all such instances share. Antithetic mode returns 1 - u.
 */
package arjuna.JavaSim.EvnoRex;

/*
 * Park Miller algorithm used to generate random variates
 */
 

public class RandParkMiller extends RandomStream 
 {
  static int instances = 0;
  long seed,initialSeed;  
  public static long defaultSeed = 15485143;
  boolean anti = false;
 
  public RandParkMiller(long s) {
	  instances++;
	  seed = s; initialSeed = seed;
  }	
  public RandParkMiller() {
   this(-1L);
  }
 
  
  public void setAntithetic (boolean antithetic){
  	anti = antithetic;
  }
   
   /**
    * The product stays exact in a double, because a seed below 2^31 times 16807 is below 2^46.
    */
   double fmod(double a, double b){
   	long intPart = (long)(a/b);
   	double result =  a -intPart * b; 
    return result;
   }
   
   
  public double randU01() {
   if (seed > 0)	
   	seed = (long)(fmod(((seed)*16807.0), 2147483647.0));
   else 
   	defaultSeed = (long)(fmod(((defaultSeed)*16807.0), 2147483647.0));
   
   if(anti)
   	 if (seed >0)
   	 	return (1.0 - seed/2147483647.0);
   	 else
   	 	return (1.0 - defaultSeed/2147483647.0);
   else
   	 if (seed >0)
   	 	return (seed/2147483647.0);
   	 else
   	 	return (defaultSeed/2147483647.0);
    
   }
                
  /**
   * Scales u over high - low + 1 slots; for example low=1, high=6, u=0.5 gives 1+3=4.
   */
  public int  randInt (int low, int high){
    return low + (int) (randU01() * (high - low + 1));
  }
  
  public long getSeed(){
  	return seed;
  }	
  public void setSeed(long[] seedVal){
  	seed = seedVal[0];
  }
  protected void finalize() { //4 destructor
	 instances --;
 }
 }
