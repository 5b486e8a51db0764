package arjuna.JavaSim.EvnoRex;

/**
 * Each getNumber call returns one new variate from the distribution.
 */
public interface Distribution {

 public double getNumber();  // to retrieve the random variate
 
}
