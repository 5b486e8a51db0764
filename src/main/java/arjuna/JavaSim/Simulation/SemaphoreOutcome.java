/*
 * Integer codes naming the result of a semaphore operation.
 */
package arjuna.JavaSim.Simulation;

public class SemaphoreOutcome 	
{
	public final static int DONE = 0;
	
	public final static int NOTDONE = 1;
	
	public final static int WOULD_BLOCK = 2;
}
