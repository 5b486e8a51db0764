/*
 * Stand-in for the JavaSim simulation library's SimulationProcess, which no package registry
 * serves; written from this project's callers. Each process runs on a daemon thread of its own,
 * and only one process, or the thread waiting in mainSuspend, runs at a time. Processes waiting
 * for a simulated time are kept in time order, first come first served at equal times.
 */
package arjuna.JavaSim.Simulation;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

public abstract class SimulationProcess
{
    /** The running process, or null when none runs. */
    public static SimulationProcess Current = null;

    static final Object lock = new Object();
    static final ArrayList<SimulationProcess> schedule = new ArrayList<SimulationProcess>();
    static double currentTime = 0.0;

    private static final Semaphore mainSemaphore = new Semaphore(0);
    private static boolean mainPending = false;

    private final Semaphore wakeUp = new Semaphore(0);
    private Thread thread = null;
    private double wakeTime = 0.0;
    private boolean terminated = false;

    /** Unwinds the thread of a process terminated while it waits. */
    private static final class Terminated extends Error
    {
        Terminated() { super(null, null, false, false); }
    }

    public abstract void run();

    public double CurrentTime()
    {
        return currentTime;
    }

    /** Schedules the process at the current time, unless it runs or is scheduled already. */
    public void Activate() throws SimulationException, RestartException
    {
        synchronized (lock)
        {
            if (terminated)
                throw new SimulationException("Process terminated");
            if (Current != this && !schedule.contains(this))
                insert(this, currentTime);
        }
    }

    /** Starts this process from outside the simulation, or schedules it now from inside. */
    public void Resume()
    {
        synchronized (lock)
        {
            if (terminated || Current == this)
                return;
            if (Current != null)
            {
                if (!schedule.contains(this))
                    insert(this, currentTime);
                return;
            }
            remove(this);
            Current = this;
            wake(this);
        }
    }

    /** The running process sleeps for the given simulated time while the others run. */
    public void Hold(double t) throws SimulationException, RestartException
    {
        synchronized (lock)
        {
            if (Current != this)
                throw new SimulationException("Hold called on a process that is not running");
            insert(this, currentTime + t);
            passControl();
        }
        park();
    }

    /** Takes the process out of the schedule; the running one sleeps until activated again. */
    public void Cancel() throws RestartException
    {
        boolean suspend;
        synchronized (lock)
        {
            remove(this);
            suspend = (Current == this);
            if (suspend)
                passControl();
        }
        if (suspend)
            park();
    }

    /** Ends the process for good; when it is the running one, control passes on. */
    public void terminate()
    {
        synchronized (lock)
        {
            if (terminated)
                return;
            terminated = true;
            remove(this);
            if (Current == this)
                passControl();
            else if (thread != null)
                wakeUp.release();
        }
    }

    /** Takes the process out of the schedule. */
    public void finalize()
    {
        synchronized (lock)
        {
            remove(this);
        }
    }

    /** The calling thread waits until a process calls mainResume and gives up control. */
    public static void mainSuspend()
    {
        mainSemaphore.acquireUninterruptibly();
    }

    /** Lets the thread in mainSuspend go on once the running process gives up control. */
    public static void mainResume()
    {
        synchronized (lock)
        {
            if (Current != null && Thread.currentThread() == Current.thread)
                mainPending = true;
            else
                mainSemaphore.release();
        }
    }

    static void clearSchedule()
    {
        synchronized (lock)
        {
            schedule.clear();
            currentTime = 0.0;
        }
    }

    private static void insert(SimulationProcess p, double time)
    {
        p.wakeTime = time;
        int i = schedule.size();
        while (i > 0 && schedule.get(i - 1).wakeTime > time)
            i--;
        schedule.add(i, p);
    }

    private static void remove(SimulationProcess p)
    {
        for (int i = 0; i < schedule.size(); i++)
        {
            if (schedule.get(i) == p)
            {
                schedule.remove(i);
                return;
            }
        }
    }

    /** Called under the lock by the running process as it stops running. */
    private static void passControl()
    {
        if (mainPending)
        {
            mainPending = false;
            Current = null;
            mainSemaphore.release();
            return;
        }
        if (schedule.isEmpty())
        {
            Current = null;
            return;
        }
        SimulationProcess next = schedule.remove(0);
        if (next.wakeTime > currentTime)
            currentTime = next.wakeTime;
        Current = next;
        wake(next);
    }

    private static void wake(final SimulationProcess p)
    {
        if (p.thread == null)
        {
            p.thread = new Thread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        p.run();
                    }
                    catch (Terminated t)
                    {
                        return;
                    }
                    synchronized (lock)
                    {
                        if (!p.terminated)
                        {
                            p.terminated = true;
                            remove(p);
                            if (Current == p)
                                passControl();
                        }
                    }
                }
            }, "SimulationProcess-" + p.getClass().getSimpleName());
            p.thread.setDaemon(true);
            p.thread.start();
        }
        else
            p.wakeUp.release();
    }

    private void park()
    {
        wakeUp.acquireUninterruptibly();
        if (terminated)
            throw new Terminated();
    }
}
