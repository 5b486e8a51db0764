/*
 * Makes Weibull variates by inverse transform as b * (-ln(1 - U))^(1/a), where a is the shape and
 * b the scale. The Simulator overload also prints each value and records it against its uniform.
 */
package EvnoRex;

import java.io.IOException;

import model.Simulator;

public class MyWeibull {
	private boolean sign = true;
	private double a, b;
	private RandParkMiller randomFunction;
	private MyUniform myUniform;
	
	public MyWeibull(double a, double b){
		System.out.println("Weibull a: " + a +" b : " + b);
		this.myUniform = new MyUniform();
		this.randomFunction = new RandParkMiller();
		this.a = a;
		this.b = b;		
	}
	
	public double getNumber() throws IOException, ArithmeticException{
		double value = 0;
		double rand = 0;
			rand = myUniform.getNumber();
			// For example, U of about 0.632 gives -ln(1 - U) = 1, so the result is exactly b for
			// any a.
			value = b * Math.pow(-Math.log(1-rand), 1/a);
		return value;
	}
	
	public double getNumber(Simulator simulator) {
		double value = 0;
		double rand = 0;
		
		rand = myUniform.getNumber();
		value = b * Math.pow(-Math.log(1-rand), 1/a);
		System.out.println(value);
		// Each value is recorded paired with the uniform that produced it.
		simulator.dispersion.add(value, rand);
		return value;
	}
}
