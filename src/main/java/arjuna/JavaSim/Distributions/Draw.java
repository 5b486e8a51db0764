package arjuna.JavaSim.Distributions;

import java.io.IOException;

/*
 * Class to draw from a discrete distribution, with
 * two options.  The return value is true if the sampled value
 * is not less than the given value.  In other words if the
 * given probability is p, the return value is true with probability 1-p
 * and false with probability p.
 */

public class Draw
{
 public Draw(double p)
    { s = new UniformStream(0.0,1.0);
      prob = p; }
 
 public Draw(double p, int StreamSelect)
    { s = new UniformStream(0.0, 1.0,StreamSelect);
      prob = p; }
 
 public Draw(double p, int StreamSelect, long MGSeed, long LCGSeed)
    { s = new UniformStream(0.0,1.0,StreamSelect, MGSeed, LCGSeed);
      prob = p; }

 /**
  * True when the uniform sample is at least prob, so a larger p makes true rarer. For example, p
  * 0.3 gives true about 70% of the time.
  */
 public boolean getBoolean()
    throws IOException
    { if (s.getNumber() >=prob) return true;
      else return false;} 

 private UniformStream s;
 private double prob;
}
