/*
 * Writes tables of "low high probability" lines to a temporary file and checks that MyPersonalized
 * draws each interval's midpoint at that interval's probability. It also checks that every line of
 * longer tables can be drawn, and that probabilities summing below one are rescaled once
 * unparsable lines are skipped.
 */
package EvnoRex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MyPersonalizedTest {

    @TempDir
    Path dir;

    /**
     * Every call writes the same taula.txt and builds the object from its path only after the text
     * is written.
     */
    private MyPersonalized table(String text) throws IOException {
        Path file = dir.resolve("taula.txt");
        Files.write(file, text.getBytes());
        return new MyPersonalized(file.toString());
    }

    @Test
    void drawsEachIntervalMidpointWithItsProbability() throws Exception {
        BlumBlumShub.setSeed(12345);
        MyPersonalized personalized = table("0 4 0.2\n4 8 0.3\n8 12 0.5\n");
        Map<Double, Integer> counts = new HashMap<>();
        for (int i = 0; i < 10000; i++)
            counts.merge(personalized.getNumber(), 1, Integer::sum);
        // Only the midpoints 2, 6 and 10 may appear, and each frequency must be within 0.02 of its
        // probability.
        assertEquals(3, counts.size(), counts.toString());
        assertEquals(0.2, counts.get(2.0) / 10000.0, 0.02);
        assertEquals(0.3, counts.get(6.0) / 10000.0, 0.02);
        assertEquals(0.5, counts.get(10.0) / 10000.0, 0.02);
    }

    @Test
    void everyLineOfLongTablesCanBeDrawn() throws Exception {
        BlumBlumShub.setSeed(99);
        for (int lines : new int[] {1, 2, 20, 21, 37, 41, 45, 53}) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < lines; i++)
                text.append(2 * i).append(' ').append(2 * i + 2).append(' ').append(1.0 / lines).append('\n');
            MyPersonalized personalized = table(text.toString());
            boolean[] seen = new boolean[lines];
            for (int i = 0; i < 200 * lines; i++)
                seen[(int) (personalized.getNumber() - 1) / 2] = true;
            for (int i = 0; i < lines; i++)
                assertTrue(seen[i], lines + " lines, line " + i);
        }
    }

    @Test
    void probabilitiesBelowOneAreNormalisedAndBadLinesSkipped() throws Exception {
        BlumBlumShub.setSeed(7);
        MyPersonalized personalized = table("0 2 0.1\nnot a line\n2 4 x\n2 4 0.1\n");
        int low = 0;
        for (int i = 0; i < 4000; i++)
            if (personalized.getNumber() == 1.0)
                low++;
        // Only the two valid lines count, at 0.1 each out of 0.2, so each is drawn half the time;
        // the first one's midpoint is 1.0.
        assertEquals(0.5, low / 4000.0, 0.04);
    }
}
