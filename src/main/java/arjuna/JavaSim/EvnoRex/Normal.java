package arjuna.JavaSim.EvnoRex;

/**
 * Algorithm:  Box-Muller method.
 * Normal deviates are generated in pairs from two uniform variates.
 * @see RandParkMiller
 */

public class Normal implements Distribution 
{
 
	 private static int instances = 0;
	 private double mu;
     private double var;
     private double u1;
     private double u2;
     private boolean i;
    
     public static RandomStream rvg = new RandParkMiller();

    
     public Normal(double m, double v) {
         mu = m ; var = v; i = false;
     }

     public double getNumber() {
         // Calls alternate. Odd calls draw a fresh u1, u2 pair and return the cosine deviate.
         i = !i;
    	 
         if( i ) {
        	 
               u1 = rvg.randU01(); u2 = rvg.randU01();  
               // The result is sigma*N(0,1)+mu with sigma = sqrt(var), so var 4 means sigma 2.
               return Math.sqrt(var)*Math.cos(2.0 * u1 *Math.PI) *
                 Math.sqrt(-2*Math.log(u2)) +mu;
         }
         
         else 
        	 return Math.sqrt(var)*Math.sin(2.0 * u1 *Math.PI) *
            Math.sqrt(-2*Math.log(u2)) +mu;  //this is a direct method to generate normal deviates
                                             //x = sigma * N(0,1) + mu
     }
   
     public double getMu(){ return mu;}
     public double getVariance(){ return var;}
     public void setMu(double m){ mu=m;}
     public void setVariance(double v){ var=v;}
     protected void finalize() { //4 destructor
    	 instances --;
     }
}
