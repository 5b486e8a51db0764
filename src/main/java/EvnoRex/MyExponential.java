/*
 * Turns the shared uniform source into exponential draws with the given mean by inverse transform.
 * The Simulator overload also stores each value paired with the uniform that produced it.
 */
package EvnoRex;

import java.io.IOException;

import model.Simulator;

public class MyExponential {
	private double mean; 
	private MyUniform myUniform;
	
	public MyExponential(double mean){
		System.out.println("Exponencial mitjana : " + mean);
		this.myUniform = new MyUniform();
		this.mean = mean;
	}
	
	
	public double getNumber() throws IOException, ArithmeticException{
		// Inverse transform with the given mean: a uniform of 0.5 gives about 0.693 * mean.
		return -mean*Math.log(myUniform.getNumber());
	}
	
	
	public double getNumber(Simulator simulator){
		double uniform = myUniform.getNumber();
		// This overload takes the log of 1 - uniform, and the other takes the log of the uniform
		// itself; both give the same exponential distribution.
		double value = -mean*Math.log(1-uniform);
		simulator.dispersion.add(value, uniform);
		return value; 
	}
	

	
}
