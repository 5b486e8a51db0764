/*
 * Sums k independent exponential draws, each with mean 1/alpha, to give an Erlang variate. Both
 * getNumber overloads share the one MyExponential built in the constructor. The Simulator overload
 * also records each sum in the simulator's dispersion data.
 */
package EvnoRex;

import java.io.IOException;

import model.Simulator;

public class MyErlang {
	private double alpha; 
	private long k;
	private MyExponential myExponential;
	
	public MyErlang(double alpha, long k){
		myExponential = new MyExponential(1/alpha);
		System.out.println("Erlang alpha : " + alpha + " K : " + k);
		this.alpha = alpha;
		this.k = k;
	}
	
	
	public double getNumber () throws IOException, ArithmeticException{
		double z = 0;
		// If k is zero or negative, the loop never runs and 0 is returned. For example, alpha 2
		// and k 3 add three draws of mean 0.5, so the sum averages 1.5.
		for (int i = 0; i < k; i++)
			z += myExponential.getNumber();
		return z; 
	}
	
	
	public double getNumber(Simulator simulator){
		double z = 0;
		for (int i = 0; i < k; i++)
			try {
				z += myExponential.getNumber();
			} catch (ArithmeticException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		double value = z;
		// value is a copy of z, so the same sum is recorded as both coordinates.
		simulator.dispersion.add(z, value);
		return value; 
		
	}
	

	
}
