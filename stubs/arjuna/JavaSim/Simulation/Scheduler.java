/*
 * Stand-in for the JavaSim simulation library's Scheduler, which no package registry serves;
 * written from this project's callers. It shares the clock and the schedule of SimulationProcess.
 */
package arjuna.JavaSim.Simulation;

public class Scheduler
{
    public static double CurrentTime()
    {
        return SimulationProcess.currentTime;
    }

    /** Processes run as soon as they are scheduled, so there is nothing to start. */
    public static void startSimulation()
    {
    }

    /** The Simulator terminates its processes itself, so there is nothing to stop. */
    public static void stopSimulation()
    {
    }

    /** Empties the schedule and sets the clock to 0, so the next run starts clean. */
    public static void reset()
    {
        SimulationProcess.clearSchedule();
    }
}
