/*
 * Returns e raised to a normal draw with mean mu and scale omega, so the log of each result is
 * normal. The Simulator overload records each result against its underlying normal draw.
 */
package EvnoRex;

import model.Simulator;

public class MyLogNormal {
	private double omega;
	private double mu; 
	private MyNormal myNormal;
	
	public MyLogNormal(double omega, double mu){
		System.out.println("LogNormal omega : " + omega + " mu : " + mu);
		this.omega = omega;
		this.mu = mu;
		// The arguments go in as omega then mu, which is the order MyNormal's constructor expects.
		this.myNormal = new MyNormal(omega, mu);
	}
	
	
	public double getNumber(){
		double rand = myNormal.getNumber();
		double value = Math.exp(rand);
		return value;
	}
	
	
	public double getNumber(Simulator simulator){
		double rand = myNormal.getNumber();
		double value = Math.exp(rand);
		simulator.dispersion.add(value, rand);
		return value; 	
	}
	
	
}
