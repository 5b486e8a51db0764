package EvnoRex;

import java.io.IOException;

import model.Simulator;

public class MyGamma {
	private double alpha;
	private double beta; 
	private MyUniform myUniform;
	private MyNormal myNormal;
	
	public MyGamma(double alpha, double beta){
		System.out.println("alpha : " + alpha + " beta : " + beta);
		// Shape alpha and rate beta, so the mean is alpha / beta.
		this.myUniform = new MyUniform();
		this.myNormal = new MyNormal();
		this.alpha = alpha;
		this.beta = beta;
	}
	
	
	public double getNumber () throws IOException, ArithmeticException{
		return gamma(alpha)/beta;
	}
	
	
	public double getNumber(Simulator simulator){
		double value = gamma(alpha)/beta;
		simulator.dispersion.add(value, value);
		return value; 
		
	}
	
	
	/**
	 * One gamma variate of the given shape and rate 1, by Marsaglia and Tsang's method. A shape
	 * below 1 draws with shape + 1 and scales by U^(1/shape).
	 */
	private double gamma(double shape){
		if (shape < 1)
			return gamma(shape + 1) * Math.pow(myUniform.getNumber(), 1 / shape);
		double d = shape - 1.0 / 3;
		double c = 1 / Math.sqrt(9 * d);
		while (true) {
			double z = myNormal.getNumber();
			double v = Math.pow(1 + c * z, 3);
			if (v > 0 && Math.log(myUniform.getNumber()) < z * z / 2 + d - d * v + d * Math.log(v))
				return d * v;
		}
	}
	
	/**
	 * Only whole n of 0 or more ends the recursion; factorial(4) gives 24.
	 */
	private double factorial(double n){
		if (n==1)
			return n;
		if (n==0)
			return 1;
		return factorial(n-1)*n;
	}

}
