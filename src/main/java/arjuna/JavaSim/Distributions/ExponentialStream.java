package arjuna.JavaSim.Distributions;

import java.io.IOException;

/*
 * Class to generate exponentially distributed values
 */

public class ExponentialStream extends RandomStream
{
    public ExponentialStream(double m)
        { Mean = m; }
    
    /* We can specify the stream number here to avoid any dependency on
     * any other streams. We get a random no. stream and ready it by calling Uniform()
     * StreamSelect*1000 times 
     */
    
    public ExponentialStream(double m, int StreamSelect)
        {Mean = m;
	 // Discards StreamSelect*1000 draws so that each selector starts further along the sequence.
	 // Selector 3 skips 3000 values, and zero or less skips none.
	 for (int i=0;i<StreamSelect*1000;i++)
	     Uniform(); }
    
    /* We may specify the seeds as well.
     */
    
    public ExponentialStream(double m, int StreamSelect, long MGSeed, long LCGSeed)
        { super(MGSeed, LCGSeed);
          Mean = m;
	  for (int i=0;i<StreamSelect*1000;i++)
	      Uniform(); }
    
    /**
     * Inverse transform: -Mean*ln(U) has mean Mean. Mean 2 with U 0.5 gives about 1.386.
     */
    public double getNumber()
        throws IOException, ArithmeticException
        { return (-Mean*Math.log(Uniform()));}
    
    private double Mean;
}
