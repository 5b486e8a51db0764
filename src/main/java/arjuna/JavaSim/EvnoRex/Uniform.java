/*
 * Maps values from the RandParkMiller stream that every instance shares onto the range between
 * lower and upper.
 */
package arjuna.JavaSim.EvnoRex;

/*
 * Generate Uniformly distributed values between (a,b)
 */
  
public class Uniform implements Distribution 
{
	static int instances=0;
	double lower, upper;
	public static RandomStream rvg = new RandParkMiller();


	public Uniform(double a, double b) { 
		lower = a; 
		upper = b;	
	}

	public double getNumber() 
	{
		// For example, lower=2, upper=6 and u=0.25 give 0.25*4+2 = 3.
		return (rvg.randU01()*(upper - lower) + lower);
	}
        public double  getUpper(){ return upper;}
        public void setUpper(double u){ upper=u;}
        public double  getLower(){ return lower;}
        public void setLower(double l){ lower=l;}
        protected void finalize() { //4 destructor
		instances --;
}
}
