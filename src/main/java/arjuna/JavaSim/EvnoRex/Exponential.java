/*
 * Draws exponential values by inverse transform from a uniform stream that every instance shares;
 * lambda is the rate, so setMean stores its reciprocal.
 */
package arjuna.JavaSim.EvnoRex;

public class Exponential implements Distribution {
		
   double lambda;
   
   public static RandomStream rvg = new RandParkMiller();
   static int instances = 0;
   
  
   public Exponential(double l) { 
     lambda = l;
    }
    public double getNumber() {
    return ( -Math.log(1 - rvg.randU01()) /  ( lambda ) );
     }
    
	public void setMean(double m) { 
		lambda = 1/m; 
	}
	
	public double getLambda(){
		return lambda;
	}
	protected void finalize() { //4 destructor
		instances --;
	}
	
}
