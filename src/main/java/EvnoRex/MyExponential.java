package EvnoRex;

import java.io.IOException;

import model.Simulator;

public class MyExponential {
	private double lambda; 
	private MyUniform myUniform;
	
	public MyExponential(double lambda){
		System.out.println("Exponencial mitjana : " + lambda);
		this.myUniform = new MyUniform();
		this.lambda = lambda;
	}
	
	
	public double getNumber() throws IOException, ArithmeticException{
		// Inverse transform with mean lambda: a uniform of 0.5 gives about 0.693 * lambda.
		return -lambda*Math.log(myUniform.getNumber());
	}
	
	
	public double getNumber(Simulator simulator){
		double uniform = myUniform.getNumber();
		// Uses 1 - uniform, then records each value with the uniform that produced it.
		double value = -lambda*Math.log(1-uniform);
		simulator.dispersion.add(value, uniform);
		return value; 
	}
	

	
}
