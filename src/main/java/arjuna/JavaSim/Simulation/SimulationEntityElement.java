package arjuna.JavaSim.Simulation;

/**
	* Element of a linked list of simulation entities.
*/

class SimulationEntityElement
{
/**
 * A new node has no successor until _next is set.
 */
public SimulationEntityElement(SimulationEntity toAdd)
    {
	_element = toAdd;
	_next = null;
    }
	/* The element (held) */

	public SimulationEntity _element;

	/* The next element (held) */

	public SimulationEntityElement _next;
	}
