/*
 * Stand-in for the JavaSim simulation library's UniformStream, which no package registry serves;
 * written from this project's callers: uniform draws between lo and hi.
 */
package arjuna.JavaSim.Distributions;

import java.io.IOException;

public class UniformStream extends RandomStream
{
    private double lo;
    private double hi;

    public UniformStream(double lo, double hi)
    {
        this.lo = lo;
        this.hi = hi;
    }

    /** StreamSelect skips StreamSelect*1000 draws, as ExponentialStream does. */
    public UniformStream(double lo, double hi, int StreamSelect)
    {
        this(lo, hi);
        for (int i = 0; i < StreamSelect * 1000; i++)
            Uniform();
    }

    public UniformStream(double lo, double hi, int StreamSelect, long MGSeed, long LCGSeed)
    {
        super(MGSeed, LCGSeed);
        this.lo = lo;
        this.hi = hi;
        for (int i = 0; i < StreamSelect * 1000; i++)
            Uniform();
    }

    public double getNumber() throws IOException
    {
        return lo + (hi - lo) * Uniform();
    }
}
