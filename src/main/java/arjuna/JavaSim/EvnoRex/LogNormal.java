package arjuna.JavaSim.EvnoRex;

/* In a lognormal distribution, the logarithm of a random variable has a normal 
 * distribution.
 */
public class LogNormal implements Distribution{
	private Normal norm;
	
	private double mu; // E(s) denoted by X[]
	private double var;	// Var(s) denoted by v[]
		
	private double meanN;
	private double varN;
        private static int instances=0;

	
	public LogNormal(double m, double v){
		mu = m; var = v;		
		// Matches moments so that exp of the normal has mean mu and variance var. For example, mu
		// 1 and var e-1 give varN 1 and meanN -0.5.
		varN= Math.log((var/mu/mu)+1);
		meanN = Math.log(mu)-0.5*varN;	
		// Normal takes a variance, not a standard deviation.
		norm = new Normal (meanN, varN);
		
	}
	public double getNumber(){
		return Math.exp(norm.getNumber());
	}
	
	public double getMu(){return mu;}
	public double getVariance(){return var;}
	public void setMu(double m){mu=m; setVariance(var);}
	public void setVariance(double v){var=v; varN= Math.log((var/mu/mu)+1); meanN = Math.log(mu)-0.5*varN; norm.setMu(meanN); norm.setVariance(varN);}
        protected void finalize() { //4 destructor
		instances --;
}
}
