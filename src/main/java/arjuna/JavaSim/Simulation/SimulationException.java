package arjuna.JavaSim.Simulation;

    /**
     * Checked exception for simulation errors. Both constructors only pass through to Exception.
     */
    public class SimulationException extends Exception
    {
	/**
	 * Constructs a <code> SimulationException </code> with no specified detail
	 * message.
	 */
        public SimulationException( )
        {
            super( );
        }


    	/**
	 * Constructs a <code> SimulationException </code> with the specified detail message.
	 *
	 * @param message the detailed message.
	 */
	public SimulationException(String message)
	{
            super(message);
	}
    }
