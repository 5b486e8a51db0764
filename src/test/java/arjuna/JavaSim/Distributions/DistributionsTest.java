/*
 * Checks that Draw, built through each of three constructors with 0.3, returns true about 70% of
 * the time. It also checks that ExponentialStream(4) averages 4 and that a stream built with the
 * extra argument 3 starts differently.
 */
package arjuna.JavaSim.Distributions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

public class DistributionsTest {

    @Test
    void drawIsTrueWithProbabilityOneMinusP() throws Exception {
        for (Draw draw : new Draw[] {new Draw(0.3), new Draw(0.3, 2), new Draw(0.3, 1, 4711, 815)}) {
            int trues = 0;
            for (int i = 0; i < 20000; i++)
                if (draw.getBoolean())
                    trues++;
            assertEquals(0.7, trues / 20000.0, 0.02);
        }
    }

    @Test
    void exponentialStreamHasItsMeanAndStreamsDiffer() throws Exception {
        ExponentialStream first = new ExponentialStream(4);
        ExponentialStream second = new ExponentialStream(4, 3);
        double sum = 0;
        for (int i = 0; i < 20000; i++)
            sum += first.getNumber();
        assertEquals(4, sum / 20000, 0.15);
        // Compares first draws: a fresh default stream against the one built with 3.
        assertNotEquals(new ExponentialStream(4).getNumber(), second.getNumber());
    }
}
