package EvnoRex;

import java.math.BigInteger;

/**
 * Blum Blum Shub generator that every distribution draws from through MyUniform. Each step squares
 * the state modulo the product of two primes congruent to 3 modulo 4; a draw joins the low 16 bits
 * of two steps.
 */
public class BlumBlumShub {

	private static final BigInteger M = BigInteger.valueOf(3000000019L).multiply(BigInteger.valueOf(4000000007L));
	private static final double TWO_32 = 4294967296.0;

	private static BlumBlumShub instance = new BlumBlumShub(193945);

	private BigInteger state;

	private BlumBlumShub(double seed) {
		// The seed is moved above 1 and squared, so the state is a quadratic residue modulo M.
		BigInteger x = BigInteger.valueOf(Math.abs((long) seed) + 2).mod(M);
		state = x.multiply(x).mod(M);
	}

	/**
	 * The same seed gives the same sequence of draws.
	 */
	public static void setSeed(double seed) {
		instance = new BlumBlumShub(seed);
	}

	public static BlumBlumShub getInstance() {
		return instance;
	}

	/**
	 * A draw strictly between 0 and 1.
	 */
	public synchronized double getrandom() {
		long bits = 0;
		for (int i = 0; i < 2; i++) {
			state = state.multiply(state).mod(M);
			bits = (bits << 16) | (state.longValue() & 0xFFFF);
		}
		return (bits + 0.5) / TWO_32;
	}
}
