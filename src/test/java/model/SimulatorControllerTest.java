/*
 * Runs whole simulations as the program does: SimulatorController.execute runs on its own thread
 * while this thread polls Window.getWindows for the windows it opens. The tests read the results
 * dialog's name and value labels, and the result files written into the temporary directory that
 * is made user.dir for each test. After each test user.dir is put back and every window is
 * disposed. A dialog must be read before close hides it.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import Data.GestorDeDisco;
import animation.ClientComponent;
import animation.QueueAnimation2D;
import view.LavrgGraphyc2;
import view.StatisticsResult;

/**
 * Runs configured models through SimulatorController.execute(), as the program does, and reads
 * the results dialog, the result files and the windows it opens.
 */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
public class SimulatorControllerTest {

    @TempDir
    Path dir;
    private String userDir;

    /**
     * Result files such as arribades.txt and W.txt are later read from dir, so the working
     * directory property points there during the run.
     */
    @BeforeEach
    void workInTempDir() {
        userDir = System.getProperty("user.dir");
        System.setProperty("user.dir", dir.toString());
    }

    /**
     * Disposing every window keeps a later test's waitForWindow or showing from matching a window
     * left over here.
     */
    @AfterEach
    void closeWindows() {
        System.setProperty("user.dir", userDir);
        for (Window w : Window.getWindows())
            w.dispose();
    }

    /** The model SetParameters gives by default. */
    static SimulatorStruct defaults() {
        SimulatorStruct s = new SimulatorStruct();
        s.setNumServer(1);
        s.setDistributionQueue(10);
        s.setDeviationQueue(2);
        // Each array has ten entries, enough for the largest server count validateParameters
        // accepts; a service value of 5 against an arrival value of 10 is the load of 0.5 that the
        // default test expects.
        double[] means = new double[10];
        double[] devs = new double[10];
        Arrays.fill(means, 5);
        Arrays.fill(devs, 2);
        s.setDistributionServer(means);
        s.setDeviationServer(devs);
        // Zero queue capacity, population and clients to generate, with 150 clients to serve, is a
        // combination validateParameters accepts, since only serving and generating both at zero
        // is refused.
        s.setMaxClientInQueue(0);
        s.setPopulation(0);
        s.setMaxClient(0);
        s.setMaxClientServed(150);
        s.setGraphics(false);
        s.setHistograms(false);
        return s;
    }

    static <T extends Window> T waitForWindow(Class<T> type) throws InterruptedException {
        // Polls every 100 ms for up to 600 rounds, about a minute, and returns the first showing
        // window of the type in Window.getWindows order; this may still be one that a previous
        // step left open.
        for (int i = 0; i < 600; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing()) {
                    // Lets a modal dialog's show settle, so that a hide is not lost.
                    Thread.sleep(300);
                    return type.cast(w);
                }
        }
        throw new AssertionError("no window " + type.getSimpleName());
    }

    static void collect(Container c, Class<?> type, List<Component> out) {
        // Searches depth first, in component order; a matching container is still searched, so
        // nested matches are found too.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                out.add(child);
            if (child instanceof Container)
                collect((Container) child, type, out);
        }
    }

    static Map<String, String> read(StatisticsResult dialog) {
        List<Component> labels = new ArrayList<>();
        collect(dialog.getContentPane(), JLabel.class, labels);
        Map<String, String> values = new LinkedHashMap<>();
        // Takes the labels as consecutive name and value pairs and strips the " : " separator from
        // each name, so "Servidor1 : " becomes "Servidor1"; an unpaired last label is dropped.
        for (int i = 0; i + 1 < labels.size(); i += 2)
            values.put(((JLabel) labels.get(i)).getText().replace(" : ", "").trim(), ((JLabel) labels.get(i + 1)).getText());
        return values;
    }

    static void close(Window dialog) throws Exception {
        // Repeats the hide on the event thread until the dialog is really gone, rather than
        // trusting a single call.
        while (dialog.isShowing()) {
            SwingUtilities.invokeAndWait(() -> dialog.setVisible(false));
            Thread.sleep(100);
        }
    }

    static double value(Map<String, String> results, String name) {
        return Double.parseDouble(results.get(name));
    }

    /** Runs the models and returns the results dialog of the last, still open. */
    static StatisticsResult execute(Frame parent, SimulatorStruct... structs) throws InterruptedException {
        SimulatorController controller = new SimulatorController(parent, false);
        // Index i gets structs[i], and the result titles count from 1, so index 0 is "Model 1".
        for (int i = 0; i < structs.length; i++)
            controller.setSimulatorStructs(i, structs[i]);
        // execute runs on a separate thread so that this thread stays free to poll for the windows
        // it opens.
        new Thread(controller::execute).start();
        return waitForWindow(StatisticsResult.class);
    }

    static Map<String, String> run(SimulatorStruct s) throws Exception {
        StatisticsResult dialog = execute(null, s);
        Map<String, String> results = read(dialog);
        close(dialog);
        return results;
    }

    static boolean showing(String title) {
        for (Window w : Window.getWindows())
            if (w instanceof Frame && title.equals(((Frame) w).getTitle()) && w.isShowing())
                return true;
        return false;
    }

    @Test
    void defaultModelGivesFilesChartsHistogramsAndResultsThatSave() throws Exception {
        SimulatorStruct s = defaults();
        // Charts and histograms are turned on here so that their windows can be checked.
        s.setGraphics(true);
        s.setHistograms(true);
        StatisticsResult dialog = execute(null, s);
        Map<String, String> results = read(dialog);

        assertEquals("Magnituds fonamentals del Model 1", dialog.getTitle());
        // M/M/1 at rho 0.5: L near 1, W near 10.
        double l = value(results, "Ocupació mitjana del S.E.");
        double w = value(results, "Temps mitjà d'espera de servei");
        assertTrue(l > 0.6 && l < 1.5, "L " + l);
        assertTrue(w > 6 && w < 15, "W " + w);
        assertTrue(results.containsKey("Servidor1"));
        // All five result files land in the temporary user.dir, and W.txt has at least as many
        // lines as there are clients to serve.
        for (String name : new String[] {"arribades.txt", "serveis.txt", "Wq.txt", "W.txt", "probabilitats.txt"})
            assertTrue(new File(dir.toFile(), name).isFile(), name);
        assertTrue(Files.readAllLines(dir.resolve("W.txt")).size() >= 150);
        for (String title : new String[] {"NumClients", "Lavrg", "arribades", "servei", "cua", "S.E."})
            assertTrue(showing(title), title);
        assertTrue(Arrays.stream(Window.getWindows()).anyMatch(x -> x instanceof LavrgGraphyc2 && x.isShowing()));

        File saved = dir.resolve("resultats.txt").toFile();
        List<Component> buttons = new ArrayList<>();
        collect(dialog.getContentPane(), AbstractButton.class, buttons);
        AbstractButton save = (AbstractButton) buttons.stream()
                .filter(b -> "Guardar".equals(((AbstractButton) b).getText())).findFirst().get();
        // invokeLater returns at once, which leaves this thread free to find the chooser that the
        // click opens.
        SwingUtilities.invokeLater(save::doClick);
        JFileChooser chooser = null;
        // Every 100 ms, searches each showing window except the results dialog for a JFileChooser,
        // until one appears.
        while (chooser == null) {
            Thread.sleep(100);
            for (Window x : Window.getWindows()) {
                List<Component> found = new ArrayList<>();
                if (x.isShowing() && x != dialog)
                    collect((Container) x, JFileChooser.class, found);
                if (!found.isEmpty())
                    chooser = (JFileChooser) found.get(0);
            }
        }
        JFileChooser fc = chooser;
        // Sets resultats.txt and approves the selection on the event thread, as picking the file
        // and pressing save would.
        SwingUtilities.invokeAndWait(() -> {
            fc.setSelectedFile(saved);
            fc.approveSelection();
        });
        while (!saved.isFile())
            Thread.sleep(100);
        // The file can exist before its writing is complete, so the test waits a little longer
        // before reading it.
        Thread.sleep(300);
        String text = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("Ocupació mitjana del S.E. : " + results.get("Ocupació mitjana del S.E.")), text);
        assertTrue(text.contains("Servidor1 : " + results.get("Servidor1")), text);
        close(dialog);
    }

    @Test
    void everyDistributionDrawsWithItsParameters() throws Exception {
        // The arrival table's midpoints, 7.5 and 12.5 at 0.5 each, give the expected mean of 10
        // for type 6.
        Files.write(dir.resolve("arribades-taula.txt"), "5 10 0.5\n10 15 0.5\n".getBytes());
        // One interval: a constant service time, whose histogram has no spread.
        Files.write(dir.resolve("servei-taula.txt"), "4 6 1\n".getBytes());
        // {distribution, deviation, expected mean} for arrivals, then for service.
        double[][] arrivals = {{10, 0, 10}, {0.2, 2, 10}, {2, 10, 10}, {2, 10, 8.86}, {10, 20, 15}, {0.5, 2, 8.37}, {0, 0, 10}};
        double[][] service = {{5, 0, 5}, {0.4, 2, 5}, {1, 5, 5}, {2, 5, 4.43}, {3, 6, 4.5}, {0.5, 1.4, 4.59}, {0, 0, 5}};
        // Each of the seven types runs with 600 clients served, and each mean must be within 12%
        // of its expected value, for example 10 ± 1.2.
        for (int type = 0; type < 7; type++) {
            SimulatorStruct s = defaults();
            s.setMaxClientServed(600);
            s.setHistograms(true);
            s.setTypeDistributionQueue(type);
            s.setDistributionQueue(arrivals[type][0]);
            s.setDeviationQueue(arrivals[type][1]);
            s.setTypeDistributionServer(type);
            double[] means = new double[10];
            double[] devs = new double[10];
            Arrays.fill(means, service[type][0]);
            Arrays.fill(devs, service[type][1]);
            s.setDistributionServer(means);
            s.setDeviationServer(devs);
            s.setFileDistributionQueue(dir.resolve("arribades-taula.txt").toString());
            s.setFileDistributionServer(dir.resolve("servei-taula.txt").toString());
            assertEquals("", s.validateParameters());
            Map<String, String> results = run(s);
            double meanArrivals = value(results, "Temps mig entre arribades");
            double meanService = value(results, "Temps mig de servei");
            assertEquals(arrivals[type][2], meanArrivals, arrivals[type][2] * 0.12, "arrivals of type " + type);
            assertEquals(service[type][2], meanService, service[type][2] * 0.12, "service of type " + type);
            for (Window w : Window.getWindows())
                w.dispose();
        }
    }

    @Test
    void everyIdleServerGetsWork() throws Exception {
        SimulatorStruct s = defaults();
        // With a mean of 10 between arrivals and 25 of service, three servers carry 25 / (3 × 10)
        // ≈ 0.83 each, so every Servidor value must pass 0.6 and the queue must stay short.
        s.setNumServer(3);
        s.setDistributionQueue(10);
        s.setDistributionServer(new double[] {25, 25, 25});
        s.setMaxClient(3200);
        s.setMaxClientServed(2000);
        Map<String, String> results = run(s);
        for (int i = 1; i <= 3; i++)
            assertTrue(value(results, "Servidor" + i) > 0.6, results.toString());
        assertTrue(value(results, "Ocupació mitjana de la cua") < 50, results.toString());

        // Ten servers with arrivals every 1 and service of 5 give 5 / 10 = 0.5 each, so every
        // server, up to the tenth, must show more than 0.2.
        s = defaults();
        s.setNumServer(10);
        s.setDistributionQueue(1);
        results = run(s);
        for (int i = 1; i <= 10; i++)
            assertTrue(value(results, "Servidor" + i) > 0.2, results.toString());
    }

    @Test
    void finiteQueueAndPopulationLoseClients() throws Exception {
        SimulatorStruct s = defaults();
        // A service of 9 against arrivals of 10 is a load of 0.9, so a queue capped at 2, or a
        // population of 2, turns clients away.
        s.setDistributionServer(new double[] {9});
        s.setMaxClientInQueue(2);
        Map<String, String> results = run(s);
        assertTrue(value(results, "Clients perduts per capacitat finita de la cua") > 0, results.toString());

        s = defaults();
        s.setDistributionServer(new double[] {9});
        s.setPopulation(2);
        results = run(s);
        assertTrue(value(results, "Clients perduts per capacitat finita de la cua") > 0, results.toString());
        // With a population of 2, the system can never hold more than 2 on average.
        assertTrue(value(results, "Ocupació mitjana del S.E.") <= 2, results.toString());
    }

    @Test
    void uniformServersWithDifferentRangesOrAFarTailGiveEveryHistogramAndTheResults() throws Exception {
        SimulatorStruct uniform = defaults();
        uniform.setNumServer(2);
        uniform.setDistributionQueue(12);
        uniform.setTypeDistributionServer(4);
        uniform.setDistributionServer(new double[] {10, 1});
        uniform.setDeviationServer(new double[] {20, 3});
        // A service table with a far tail, whose histogram widens its range.
        StringBuilder table = new StringBuilder();
        // Twenty intervals of width 2 at 0.048 each make 0.96, and 79 to 81 takes the remaining
        // 0.04; the mean service is 0.048 × 400 + 0.04 × 80 = 22.4, below the arrival value of 40.
        for (int i = 0; i < 20; i++)
            table.append(2 * i).append(' ').append(2 * i + 2).append(" 0.048\n");
        Files.write(dir.resolve("servei.txt"), table.append("79 81 0.04\n").toString().getBytes());
        SimulatorStruct farTail = defaults();
        farTail.setDistributionQueue(40);
        farTail.setTypeDistributionServer(6);
        farTail.setFileDistributionServer(dir.resolve("servei.txt").toString());
        farTail.setMaxClientServed(2000);
        for (SimulatorStruct s : new SimulatorStruct[] {uniform, farTail}) {
            s.setHistograms(true);
            StatisticsResult dialog = execute(null, s);
            for (String title : new String[] {"arribades", "servei", "cua", "S.E."})
                assertTrue(showing(title), title);
            close(dialog);
            for (Window w : Window.getWindows())
                w.dispose();
        }
    }

    @Test
    void theAnimationOfAModelFileReachesItsFirstEvent() throws Exception {
        String model = String.join("\n", "Tipus de distribució d'arribada", "Exponential", "Valor", "12", "Desviació", "0",
                "Número de Servidors", "2", "Tipus de distribució de servei", "Uniform", "Valor", "4,10,", "Desviació", "6,20,",
                "Població", "0", "Màxim de clients a generar", "0", "Capacitat màxima de la cua", "0", "Màxim de clients a servir", "5",
                "Gràfiques", "false", "Histogrames", "false", "Magnituds fonamentals", "true", "Animació del Model", "true");
        // GestorDeDisco parses the model text as heading and value lines; the two servers' values
        // "4,10," and "6,20," are comma separated.
        SimulatorStruct s = new GestorDeDisco().recuperarTxt(new BufferedReader(new StringReader(model)));
        close(execute(null, s));
        List<Component> found = new ArrayList<>();
        collect(waitForWindow(QueueAnimation2D.class).getContentPane(), ClientComponent.class, found);
        ClientComponent animation = (ClientComponent) found.get(0);
        // The first line of arribades.txt is the time the animation clock has to reach, checked
        // every 100 ms for about 20 seconds at most.
        double firstArrival = Double.parseDouble(Files.readAllLines(dir.resolve("arribades.txt")).get(0));
        for (int i = 0; i < 200 && animation.getTime() < firstArrival; i++)
            Thread.sleep(100);
        assertTrue(animation.getTime() >= firstArrival, animation.getTime() + " < " + firstArrival);
    }

    @Test
    void meanWaitsAreTakenOverTheirSamplesAndKeepTheirIntegerDigits() throws Exception {
        SimulatorStruct s = defaults();
        s.setDistributionQueue(1);
        s.setDistributionServer(new double[] {0.5});
        // With 1000 clients, arrivals every 1 and service of 0.5, Wq.txt and W.txt get more than
        // 1010 lines, and each reported mean must equal its file's mean within 0.2%.
        s.setMaxClientServed(1000);
        Map<String, String> results = run(s);
        String[][] files = {{"Wq.txt", "Temps mig d'espera en cua"}, {"W.txt", "Temps mitjà d'espera de servei"}};
        for (String[] file : files) {
            List<String> lines = Files.readAllLines(dir.resolve(file[0]));
            assertTrue(lines.size() > 1010, file[0] + " " + lines.size());
            double mean = lines.stream().mapToDouble(Double::parseDouble).average().getAsDouble();
            assertEquals(mean, value(results, file[1]), mean * 0.002, file[1]);
        }
        // Whole numbers keep every integer digit and show no decimal part, whether given as a
        // double or as a string, negatives included.
        assertEquals("1234567", DoubleToString.doubleToString(1234567.0));
        assertEquals("-1234567", DoubleToString.doubleToString("-1234567.0"));
    }

    @Test
    void aHoldOutsideTheSchedulerEndsTheArrivals() {
        // Arrivals is built directly and run on the test thread, outside a simulation run; run
        // must end with an IllegalStateException within ten seconds, which
        // assertTimeoutPreemptively rethrows.
        Arrivals arrivals = new Arrivals(10, 5, 0, new Simulator(defaults(), null), 0, 0, 0, null);
        assertThrows(IllegalStateException.class,
                () -> assertTimeoutPreemptively(Duration.ofSeconds(10), arrivals::run));
    }

    @Test
    void theSeedDecidesTheRun() throws Exception {
        SimulatorStruct s = defaults();
        // The same struct run twice must give equal result maps, with every label text the same,
        // and a new seed must change at least one value.
        Map<String, String> first = run(s);
        Map<String, String> again = run(s);
        s.setSeed(77);
        Map<String, String> other = run(s);
        assertEquals(first, again);
        assertNotEquals(first, other);
    }

    @Test
    void threeModelsRunInTurnAndTheAnimationPlays() throws Exception {
        Frame parent = new Frame();
        SimulatorStruct animated = defaults();
        animated.setAnimation(true);
        // The first model animates and serves only 5 clients, so the first results dialog found
        // belongs to the second model.
        animated.setUnicValuesResults(false);
        animated.setMaxClientServed(5);
        SimulatorStruct second = defaults();
        second.setNumServer(2);
        SimulatorStruct third = defaults();
        third.setSeed(5);
        StatisticsResult dialog = execute(parent, animated, second, third);
        assertTrue(waitForWindow(QueueAnimation2D.class).isShowing());
        assertEquals("Magnituds fonamentals del Model 2", dialog.getTitle());
        close(dialog);
        // The second model's dialog may still be listed while it hides, so the wait goes on until
        // a title not ending in 2 appears.
        dialog = waitForWindow(StatisticsResult.class);
        while (dialog.getTitle().endsWith("2"))
            dialog = waitForWindow(StatisticsResult.class);
        assertEquals("Magnituds fonamentals del Model 3", dialog.getTitle());
        close(dialog);
    }
}
