/*
 * Draws 20000 gamma variates for one shape above one and one below, checking that each is
 * non-negative and that together they have the expected mean and variance. It also checks that
 * ResultCalculate.calculate(0.001, 2, 2) returns NaN within five seconds.
 */
package EvnoRex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;

import org.junit.jupiter.api.Test;

public class MyGammaTest {

    @Test
    void drawsGammaVariatesOfAnyShape() throws Exception {
        // A fixed seed makes the draws, and so the pass or fail, repeatable.
        BlumBlumShub.setSeed(3);
        // Shape 2.5 and rate 0.5: mean 5 and variance 10; shape 0.5 and rate 1: mean and variance 0.5.
        double[][] cases = {{2.5, 0.5, 5, 10}, {0.5, 1, 0.5, 0.5}};
        for (double[] c : cases) {
            MyGamma gamma = new MyGamma(c[0], c[1]);
            double sum = 0, squares = 0;
            for (int i = 0; i < 20000; i++) {
                double x = gamma.getNumber();
                assertTrue(x >= 0);
                sum += x;
                squares += x * x;
            }
            double mean = sum / 20000;
            assertEquals(c[2], mean, c[2] * 0.05);
            // The variance is the mean of squares minus the squared mean and may be 10% off, for
            // example 10 ± 1 in the first case; the mean above may be 5% off.
            assertEquals(c[3], squares / 20000 - mean * mean, c[3] * 0.1);
        }
    }

    @Test
    void resultCalculateEndsWithTheDensity() {
        // The call runs on a separate thread and must finish within five seconds.
        double result = assertTimeoutPreemptively(Duration.ofSeconds(5), () -> new ResultCalculate().calculate(0.001, 2, 2));
        assertTrue(Double.isNaN(result));
    }
}
