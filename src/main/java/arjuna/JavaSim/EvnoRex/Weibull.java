package arjuna.JavaSim.EvnoRex;

/* Weibull distribution is between 0 and +Infinity. It is defined by two
 * parameters alpha and beta. alpha is the scale and beta the shape.
 * When beta is equal to 1 it is an exponential distribution.
 */

public class Weibull implements Distribution{
protected double a, b;
protected Exponential expo;
protected static int instances=0;

/* @param alpha the scale parameter
 * @param beta the shape parameter
 */
	public Weibull(double alpha, double beta){
		a=alpha;b=beta;
		// An exponential with rate alpha^-beta, raised to 1/beta, has scale alpha and shape beta.
		// beta must be nonzero.
		expo = new Exponential(Math.pow(a,-b));
        }
	public double getNumber(){
		return Math.pow(expo.getNumber(),1/b);
	}
	protected void finalize() { //4 destructor
		instances --;
}

}
