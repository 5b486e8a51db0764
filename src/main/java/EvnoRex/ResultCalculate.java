package EvnoRex;

public class ResultCalculate {
	private double mu; 
	private double omega;
	
	public double calculate(double error, double xn, double x){
		boolean calculated = false;
		double result = 0;
		double logresult = 0;
		while(!calculated){
			logresult = logNormal(xn);
			// Ends once two passes agree, or at once when the density is not a number.
			if (Math.abs(result-logresult)< error || Double.isNaN(logresult))
				calculated = true;
			result = logresult;
		}
		return result;		
	}
	
	/**
	 * Log-normal density at x with log-mean mu and log-spread omega; x must be above zero.
	 */
	private double logNormal(double x){
		double y = (Math.log(x)-mu)*(Math.log(x)-mu)/(2*omega*omega);
		double value = (1/(x*omega*Math.sqrt(2*Math.PI)))*Math.exp(-y);
		return value;
	}


}
