/*
 * Calls the private dataTreatment methods of HistogramView and LavrgGraphyc through reflection and
 * checks their output. For the histogram that is the bin counts after its range widens; for
 * LavrgGraphyc it is the time-weighted average of a step series.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.jfree.data.xy.XYSeries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The counts and averages that HistogramView and LavrgGraphyc draw. */
@Timeout(value = 60, unit = TimeUnit.SECONDS)
public class ChartsTest {

    @AfterEach
    void closeWindows() {
        for (Window w : Window.getWindows())
            w.dispose();
    }

    /**
     * Invokes the first declared method with the given name, made accessible so that private
     * methods can be called, and fails if no method has that name.
     */
    static Object call(Object owner, String name, Object... args) throws Exception {
        for (Method m : owner.getClass().getDeclaredMethods())
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                return m.invoke(owner, args);
            }
        throw new AssertionError(name);
    }

    @Test
    void aWidenedHistogramCountsEachValueOnceInItsBin() throws Exception {
        // Spread values with a far tail: the first range leaves 80 in the last bin, so it widens.
        ArrayList<Double> values = new ArrayList<>();
        // The 1000 values have a mean of 22.4 and a sample deviation of about 16.3, so the first
        // range, mean + 3.5 deviations, is about 79.5, just short of the 80s.
        for (int i = 0; i < 20; i++)
            values.addAll(Collections.nCopies(48, 2.0 * i + 1));
        values.addAll(Collections.nCopies(40, 80.0));
        double mean = values.stream().mapToDouble(v -> v).average().getAsDouble();
        double deviation = Math.sqrt(values.stream().mapToDouble(v -> (v - mean) * (v - mean)).sum() / (values.size() - 1));
        HistogramView histogram = new HistogramView();
        histogram.drawWin(values, "Temps de servei", mean, deviation);

        histogram.setLastInterval(mean + 3.5 * deviation);
        int[] counts = (int[]) call(histogram, "dataTreatment", values, (mean + 3.5 * deviation) / 40);
        // Every value lands in exactly one bin and the last bin is empty after widening; the 80s
        // sit in the bin given by the widened width, read back after the call.
        assertEquals(values.size(), Arrays.stream(counts).sum());
        assertEquals(0, counts[39]);
        assertEquals(40, counts[(int) (80 / (histogram.getLastInterval() / 40))]);
    }

    @Test
    void lavrgCountsEveryStepBetweenTwoSamples() throws Exception {
        XYSeries system = new XYSeries("S.E.");
        system.add(0.0, 0.0);
        system.add(10.2, 3.0);
        system.add(10.5, 0.0);
        system.add(500.0, 0.0);
        XYSeries average = (XYSeries) call(new LavrgGraphyc(), "dataTreatment", system, "S.E.");
        int last = average.getItemCount() - 1;
        // 3 clients for 0.3 time units.
        assertEquals(0.9, average.getX(last).doubleValue() * average.getY(last).doubleValue(), 1e-9);
    }
}
