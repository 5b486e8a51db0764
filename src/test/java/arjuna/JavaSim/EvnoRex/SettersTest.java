/*
 * Changes each distribution's parameters after construction, then checks the mean and deviation of
 * 40000 draws against the new values.
 */
package arjuna.JavaSim.EvnoRex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Distributions whose parameters change after they are made draw with the new ones. */
@Timeout(value = 30, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
public class SettersTest {

    /**
     * Returns {mean, deviation}, where the deviation is the square root of the mean of squares
     * minus the squared mean.
     */
    static double[] meanAndDeviation(Distribution distribution) {
        double sum = 0, squares = 0;
        for (int i = 0; i < 40000; i++) {
            double x = distribution.getNumber();
            sum += x;
            squares += x * x;
        }
        double mean = sum / 40000;
        return new double[] {mean, Math.sqrt(squares / 40000 - mean * mean)};
    }

    @Test
    void logNormalTakesANewMeanAndVariance() {
        LogNormal logNormal = new LogNormal(1, 1);
        logNormal.setMu(3);
        logNormal.setVariance(4);
        double[] drawn = meanAndDeviation(logNormal);
        // Mean 3 and deviation 2, the square root of 4, so setMu and setVariance set the mean and
        // variance of the drawn values themselves.
        assertEquals(3, drawn[0], 0.1);
        assertEquals(2, drawn[1], 0.2);
    }

    @Test
    void gammaTakesANewDeviation() {
        // Shape 4, mean 2 and deviation 1; a deviation of 0.5 makes the shape 16.
        Gamma gamma = new Gamma(4, 0.5);
        gamma.setStdev(0.5);
        double[] drawn = meanAndDeviation(gamma);
        assertEquals(2, drawn[0], 0.05);
        assertEquals(0.5, drawn[1], 0.03);
    }
}
