/*
 * Stand-in for the JavaSim simulation library's SimulationEntity, which no package registry
 * serves. SimulationEntityElement names it; no member of it is called.
 */
package arjuna.JavaSim.Simulation;

public abstract class SimulationEntity extends SimulationProcess
{
}
