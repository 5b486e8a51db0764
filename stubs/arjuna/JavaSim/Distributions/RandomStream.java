/*
 * Stand-in for the JavaSim simulation library's RandomStream, which no package registry serves;
 * written from this project's callers. Uniform() combines a multiplicative congruential generator
 * (MGSeed) with a linear congruential one (LCGSeed) and gives a draw strictly between 0 and 1.
 */
package arjuna.JavaSim.Distributions;

import java.io.IOException;

public abstract class RandomStream
{
    private static final long MG_MODULUS = 2147483647L;
    private static final long LCG_MODULUS = 1L << 31;

    private long mgSeed;
    private long lcgSeed;

    protected RandomStream()
    {
        this(772531L, 1878892440L);
    }

    protected RandomStream(long MGSeed, long LCGSeed)
    {
        mgSeed = Math.floorMod(MGSeed, MG_MODULUS - 1) + 1;
        lcgSeed = Math.floorMod(LCGSeed, LCG_MODULUS);
    }

    public abstract double getNumber() throws IOException, ArithmeticException;

    protected final double Uniform()
    {
        double u;
        do
        {
            mgSeed = (mgSeed * 48271L) % MG_MODULUS;
            lcgSeed = (lcgSeed * 1103515245L + 12345L) % LCG_MODULUS;
            u = (double) mgSeed / MG_MODULUS + (double) lcgSeed / LCG_MODULUS;
            u -= Math.floor(u);
        }
        while (u <= 0.0);
        return u;
    }
}
