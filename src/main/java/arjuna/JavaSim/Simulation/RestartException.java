package arjuna.JavaSim.Simulation;

/**
 * Checked exception, so callers must catch or declare it. It holds only a message.
 */
public class RestartException extends Exception
{
	/**
	 * Constructs a <code> RestartException </code> with no specified detail
	 * message.
	 */

        public RestartException() {}

	/**
	 * Constructs a <code> RestartException </code> with the specified detail message.
	 *
	 * @param message the detailed message.
	 */

        public RestartException(String message)
        {
            super(message);
        }
}
