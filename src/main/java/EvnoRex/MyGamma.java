package EvnoRex;

import java.io.IOException;

import model.Simulator;

public class MyGamma {
	private double alpha;
	private double beta; 
	private MyUniform myUniform;
	
	public MyGamma(double alpha, double beta){
		System.out.println("alpha : " + alpha + " beta : " + beta);
		// Lower 15 and upper 0 map r to 15 - 15r, so draws fall between 0 and 15.
		this.myUniform = new MyUniform(15,0);
		this.alpha = alpha;
		this.beta = beta;
	}
	
	
	public double getNumber () throws IOException, ArithmeticException{
		double rand = myUniform.getNumber();
		return Math.pow(beta, alpha)*(1/factorial(alpha))*Math.pow(rand, alpha-1)*Math.exp(-beta*rand);
	}
	
	
	public double getNumber(Simulator simulator){
		double rand = myUniform.getNumber();
		double value = Math.pow(beta, alpha)*(1/factorial(alpha-1))*Math.pow(rand, alpha-1)*Math.exp(-beta*rand);
		simulator.dispersion.add(value, rand);
		return value; 
		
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
