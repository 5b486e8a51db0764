/*
 * Makes normal variates by the Box-Muller transform. Each pair of uniforms yields two values: the
 * cosine one is returned at once and the sine one is cached in auxValue for the next call. Both
 * overloads share that cache, so calls alternate between computing a pair and handing out the
 * stored value.
 */
package EvnoRex;

import model.Simulator;

public class MyNormal {
	private MyUniform myUniform;
	private double mu;
	private double omega;
	/**
	 * Zero marks an empty cache, so a cached value of exactly zero is treated as absent and a
	 * fresh pair is drawn.
	 */
	private double auxValue = 0;
	private BlumBlumShub blumBlumShub;

	public MyNormal() {
		this.mu = 0;
		this.omega = 1;
		// Bounds of 1 and 0 turn each draw into 1 - random, which still lies on the unit interval.
		this.myUniform = new MyUniform(1, 0);
	}

	public MyNormal(double omega, double mu) {
		System.out.println("Normal - omega : " + omega + " mu : " + mu);
		this.mu = mu;
		this.omega = omega;
		this.myUniform = new MyUniform();

	}

	public double getNumber() {
		double value = 0;
		if (auxValue == 0) {
			double r1 = myUniform.getNumber();
			double r2 = myUniform.getNumber();
			double aux = -2 * Math.log(r2);
			// For r2 inside (0, 1) the log is negative, so aux is already positive; this flip only
			// guards the square root.
			if (aux<0)
				aux = -aux;
			value = mu + omega * (Math.cos(2 * Math.PI * r1) * Math.sqrt(aux));
			auxValue = mu + omega * (Math.sin(2 * Math.PI * r1) * Math.sqrt(aux));
		} else {
			value = auxValue;
			auxValue = 0;
		}
		
		return value;

	}

	public double getNumber(Simulator simulator) {
		double value = 0;
		if (auxValue == 0) {
			double r1 = myUniform.getNumber();
			double r2 = myUniform.getNumber();
			double aux = -2 * Math.log(r2);
			if (aux<0)
				aux = -aux;
			value = mu + omega * (Math.cos(2 * Math.PI * r1) * Math.sqrt(aux));
			auxValue = mu + omega * (Math.sin(2 * Math.PI * r1) * Math.sqrt(aux));
			// Both values of the pair are recorded against the same product of the two uniforms.
			simulator.dispersion.add(value, r2 * r1);
			simulator.dispersion.add(auxValue, r2 * r1);

		} else {
			value = auxValue;
			auxValue = 0;
		}

		return value;
	}
}
