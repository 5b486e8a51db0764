/*
 * Tests the Swing screens from the outside. Each test gets a fresh main window built in setup.
 * Components are found by walking container trees, or by reading private fields of the window by
 * reflection. A new window is found by polling Window.getWindows until a showing window matches.
 * Every window is disposed after each test. A button whose action opens a dialog is pressed with
 * click, and then waitFor or one of the helpers built on it finds and answers that dialog.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import model.Main;
import model.SimulatorStruct;

/**
 * Drives the main window, SetParameters and their dialogs through their buttons, as a user does;
 * modal dialogs are opened with invokeLater and answered from the test thread.
 */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
public class InterfazControllerTest {

    /**
     * A fresh directory for each test: simulation output goes here through user.dir, and the saved
     * model and the distribution table files are written here.
     */
    @TempDir
    Path dir;
    private InterfazController main;

    @BeforeEach
    void openMainWindow() throws Exception {
        // invokeAndWait builds the window on the event thread and returns only once main is
        // assigned, so every test body sees it.
        SwingUtilities.invokeAndWait(() -> main = new InterfazController());
    }

    @AfterEach
    void closeWindows() {
        // Disposing every window, dialogs too, keeps windows left open by a failed assertion from
        // being matched by the next test's waitFor, which only accepts showing windows.
        for (Window w : Window.getWindows())
            w.dispose();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class of owner, not its superclasses.
        // setAccessible lets the test read the private components of a window; a wrong T shows up
        // as a ClassCastException where the caller assigns the result.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /**
     * Depth-first: a matching container is added and then searched as well, so results follow tree
     * order. The get(0) calls in expectError and chooseFile rely on that order.
     */
    static void collect(Container c, Class<?> type, List<Component> out) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                out.add(child);
            if (child instanceof Container)
                collect((Container) child, type, out);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Component> List<T> all(Container c, Class<T> type) {
        List<Component> found = new ArrayList<>();
        collect(c, type, found);
        // The double cast through List<?> is needed because List<Component> cannot be cast to
        // List<T> directly; every element has already passed type.isInstance.
        return (List<T>) (List<?>) found;
    }

    static AbstractButton button(Container c, String text) {
        // The first button in tree order whose text is exactly equal wins; get() throws
        // NoSuchElementException when there is none, which fails the test.
        return all(c, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
    }

    /**
     * Polls every 100 ms for up to 300 rounds, about 30 seconds, before failing. The extra 300 ms
     * after a match gives the new window time to finish appearing before the test acts on it.
     */
    static Window waitFor(Predicate<Window> wanted) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w.isShowing() && wanted.test(w)) {
                    Thread.sleep(300);
                    return w;
                }
        }
        throw new AssertionError("window not shown");
    }

    static <T extends Window> T waitFor(Class<T> type) throws InterruptedException {
        return type.cast(waitFor(w -> type.isInstance(w)));
    }

    /** Clicks later on the event thread, so that a modal dialog it opens does not block. */
    static void click(AbstractButton b) {
        SwingUtilities.invokeLater(b::doClick);
    }

    static void clickAndWait(AbstractButton b) throws Exception {
        // Returns only after the button's listeners have finished, so it is only used where the
        // click opens no dialog that waits for an answer.
        SwingUtilities.invokeAndWait(b::doClick);
    }

    /** Waits for the error window, checks its message and closes it. */
    static void expectError(String message) throws Exception {
        PantallaError error = waitFor(PantallaError.class);
        // The first label of the error window in tree order is taken as its message.
        assertEquals(message, all(error.getContentPane(), JLabel.class).get(0).getText());
        clickAndWait(button(error.getContentPane(), "Ok"));
    }

    static void chooseFile(File file) throws Exception {
        // The chooser dialog is recognised by the JFileChooser inside it, not by its title, so
        // this works for both the open and the save dialog.
        JDialog dialog = (JDialog) waitFor(w -> w instanceof JDialog && !all((Container) w, JFileChooser.class).isEmpty());
        JFileChooser chooser = all(dialog.getContentPane(), JFileChooser.class).get(0);
        // approveSelection closes the chooser with the file set just before, as if the user had
        // picked it.
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    static void selectModel(int index) throws Exception {
        SelectModel select = waitFor(SelectModel.class);
        // Buttons are numbered from 1, so index 0 presses "Model 1".
        clickAndWait(button(select.getContentPane(), "Model " + (index + 1)));
        clickAndWait(button(select.getContentPane(), "Ok"));
    }

    SetParameters openParameters() throws Exception {
        clickAndWait(button(main.getContentPane(), "Paràmetres"));
        return waitFor(SetParameters.class);
    }

    /** Opens the dialog behind a Paràmetres button of SetParameters, fills it and presses Ok. */
    static List<JTextField> fillDialog(AbstractButton opener, String... values) throws Exception {
        // Opened with click so that the test thread stays free to fill in the dialog and press its
        // Ok.
        click(opener);
        JDialog dialog = (JDialog) waitFor(w -> w instanceof ArrivalParameters || w instanceof ServerParameters
                || w instanceof LogNormalParameters);
        List<JTextField> fields = all(dialog.getContentPane(), JTextField.class);
        // The number of fields must match the values given, so this also checks which layout the
        // chosen distribution gets. For example, 3 servers give 3 fields for type 0 and 6 fields
        // for the two-parameter types.
        assertEquals(values.length, fields.size());
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < values.length; i++)
                fields.get(i).setText(values[i]);
        });
        clickAndWait(button(dialog.getContentPane(), "Ok"));
        return fields;
    }

    @Test
    void mainOpensTheMainWindow() throws Exception {
        // With no arguments, only Paràmetres is enabled, because there is no model to simulate or
        // save yet.
        Main.main(new String[0]);
        InterfazController window = waitFor(InterfazController.class);
        assertTrue(button(window.getContentPane(), "Paràmetres").isEnabled());
        assertFalse(button(window.getContentPane(), "Simular").isEnabled());
        assertFalse(button(window.getContentPane(), "Guardar model").isEnabled());
    }

    @Test
    void defaultsOkEnablesSimularWhichShowsTheResults() throws Exception {
        SetParameters parameters = openParameters();
        JTextField numServ = field(parameters, "jTextFieldNumServ");
        JTextField served = field(parameters, "jTextFieldMaxClientsServeds");
        assertEquals("1", numServ.getText());
        assertEquals("150", served.getText());
        assertEquals(10.0, parameters.getDistrQueue()[0]);
        clickAndWait(button(parameters.getContentPane(), "Ok"));
        assertFalse(parameters.isShowing());
        SimulatorStruct model = main.getSimulatorStruct(0);
        assertEquals(1, model.getNumServer());
        assertEquals(150, model.getMaxClientServed());
        // Ok with the defaults builds only the first model; the second slot stays null.
        assertNull(main.getSimulatorStruct(1));
        assertTrue(button(main.getContentPane(), "Simular").isEnabled());

        // user.dir is pointed at the temp directory so that the run's output files, such as W.txt,
        // land there.
        System.setProperty("user.dir", dir.toString());
        try {
            // With graphics and histograms off on this model, the test expects only the statistics
            // window for Model 1 and a W.txt file.
            model.setGraphics(false);
            model.setHistograms(false);
            click(button(main.getContentPane(), "Simular"));
            StatisticsResult results = waitFor(StatisticsResult.class);
            assertEquals("Magnituds fonamentals del Model 1", results.getTitle());
            clickAndWait(button(results.getContentPane(), "Ok"));
            assertTrue(new File(dir.toFile(), "W.txt").isFile());
        } finally {
            System.setProperty("user.dir", new File("").getAbsolutePath());
        }
    }

    @Test
    void arrivalDialogsSendTheirValuesAndShowThemAgain() throws Exception {
        SetParameters parameters = openParameters();
        // Field names carry no suffix for model 1, "1" for model 2 and "2" for model 3.
        String[] tabs = {"", "1", "2"};
        for (int model = 0; model < 3; model++) {
            JComboBox<?> combo = field(parameters, "jComboBoxArrivDist" + tabs[model]);
            AbstractButton opener = field(parameters, "jButtonDistQueue" + tabs[model]);
            for (int type : new int[] {0, 1, 2, 3, 4, 5}) {
                SwingUtilities.invokeAndWait(() -> combo.setSelectedIndex(type));
                // The value encodes model and type, so every case stores a different number: model
                // index 1, type 3 gives "2.4".
                String first = (model + 1) + "." + (type + 1);
                // LogNormalParameters (Normal and LogNormal) lays out mu before sigma.
                String[] values = type == 0 ? new String[] {first}
                        : type == 2 || type == 5 ? new String[] {"7.5", first} : new String[] {first, "7.5"};
                fillDialog(opener, values);
                // For types above 0, the 7.5 is read back as the deviation of that model.
                if (type > 0)
                    assertEquals(7.5, parameters.getDevQueue()[model], "type " + type);
                assertEquals(Double.parseDouble(first), parameters.getDistrQueue()[model], "model " + model + " type " + type);
                // The dialog is opened a second time to check that it opens again with its first
                // field holding the stored value.
                List<JTextField> again = fillDialog(opener, values);
                assertEquals(values[0], again.get(0).getText());
            }
            SwingUtilities.invokeAndWait(() -> combo.setSelectedIndex(1));
            click(opener);
            JDialog erlang = (JDialog) waitFor(w -> w instanceof ArrivalParameters);
            // Non-numeric text makes Ok show the error and leaves the dialog open. The stored
            // value is still the one from the last good fill, type 5, so model index 0 still holds
            // 1.6.
            SwingUtilities.invokeAndWait(() -> all(erlang.getContentPane(), JTextField.class).get(0).setText("abc"));
            click(button(erlang.getContentPane(), "Ok"));
            expectError("Valors incorrectes");
            assertTrue(erlang.isShowing());
            assertEquals(Double.parseDouble((model + 1) + ".6"), parameters.getDistrQueue()[model]);
            // The dialog is hidden directly, since no valid value was entered.
            SwingUtilities.invokeAndWait(() -> erlang.setVisible(false));
        }
    }

    @Test
    void serverDialogsSendEveryRowAndRejectBadCounts() throws Exception {
        SetParameters parameters = openParameters();
        JComboBox<?> combo = field(parameters, "jComboBoxServDist");
        JTextField numServ = field(parameters, "jTextFieldNumServ");
        AbstractButton opener = field(parameters, "jButtonDistServ");
        // With three servers, each row of the server dialog maps to one server: row i stores i+1
        // and, for types above 0, a deviation of (i+1)/10, so server 3 gets 3.0 and 0.3.
        SwingUtilities.invokeAndWait(() -> numServ.setText("3"));
        for (int type = 0; type < 6; type++) {
            int t = type;
            SwingUtilities.invokeAndWait(() -> combo.setSelectedIndex(t));
            if (type == 0)
                fillDialog(opener, "1", "2", "3");
            else
                fillDialog(opener, "1", "0.1", "2", "0.2", "3", "0.3");
            for (int i = 0; i < 3; i++) {
                assertEquals(i + 1.0, parameters.getDistrServ()[0][i], "type " + type);
                if (type > 0)
                    assertEquals((i + 1) / 10.0, parameters.getDevServ()[0][i], "type " + type);
            }
        }
        // 11 and 0 are counts the opener rejects, and "dos" is not a number. Each shows the error
        // instead of the dialog.
        for (String count : new String[] {"11", "0", "dos"}) {
            SwingUtilities.invokeAndWait(() -> numServ.setText(count));
            click(opener);
            expectError("Nombre de servidors incorrecte");
        }
    }

    @Test
    void okReportsBadValuesAndAsksBeforeKeepingANewServerCount() throws Exception {
        SetParameters parameters = openParameters();
        JTextField numServ = field(parameters, "jTextFieldNumServ");
        AbstractButton ok = button(parameters.getContentPane(), "Ok");
        SwingUtilities.invokeAndWait(() -> numServ.setText("11"));
        click(ok);
        // An out-of-range count and non-numeric text give different messages, which differ in the
        // case of "model".
        expectError("Valor del nombre de servidors incorrecte del Model 1");
        SwingUtilities.invokeAndWait(() -> numServ.setText("abc"));
        click(ok);
        expectError("Valor del nombre de servidors incorrecte del model 1");
        assertFalse(button(main.getContentPane(), "Simular").isEnabled());

        SwingUtilities.invokeAndWait(() -> {
            // A typed key event, unlike setText, goes through the field's key handling. After it,
            // Ok asks in the Alerta dialog before keeping the new count.
            numServ.setText("");
            numServ.dispatchEvent(new KeyEvent(numServ, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, '2'));
        });
        click(ok);
        Window alert = waitFor(w -> w instanceof JDialog && "Alerta".equals(((JDialog) w).getTitle()));
        // Cancel keeps SetParameters open and builds no model.
        clickAndWait(button((Container) alert, "Cancel"));
        assertTrue(parameters.isShowing());
        assertNull(main.getSimulatorStruct(0));
        click(ok);
        alert = waitFor(w -> w instanceof JDialog && "Alerta".equals(((JDialog) w).getTitle()));
        clickAndWait(button((Container) alert, "Continuar"));
        // The Ok handler queued by click resumes only after the alert closes, so the test waits
        // before reading the model it builds.
        Thread.sleep(300);
        assertEquals(2, main.getSimulatorStruct(0).getNumServer());
        assertTrue(button(main.getContentPane(), "Simular").isEnabled());
    }

    @Test
    void informacioAndPersonalitzadaFile() throws Exception {
        SetParameters parameters = openParameters();
        click(field(parameters, "jButton1"));
        DistributionInfo info = waitFor(DistributionInfo.class);
        String text = all(info.getContentPane(), JTextArea.class).get(0).getText();
        // The text is passed as the failure message, so a failing check shows what the window
        // held.
        assertTrue(text.contains("Erlang : alfa") && text.contains("inici fi probabilitat"), text);
        clickAndWait(button(info.getContentPane(), "Ok"));

        File table = dir.resolve("taula.txt").toFile();
        // One table row in the "inici fi probabilitat" layout: from 5 to 15 with probability 1.
        Files.write(table.toPath(), "5 15 1\n".getBytes());
        JComboBox<?> combo = field(parameters, "jComboBoxArrivDist");
        SwingUtilities.invokeAndWait(() -> combo.setSelectedIndex(6));
        // With index 6 selected, the opener shows a file chooser instead of a parameter dialog,
        // and the chosen file's absolute path is stored.
        click(field(parameters, "jButtonDistQueue"));
        chooseFile(table);
        Thread.sleep(300);
        clickAndWait(button(parameters.getContentPane(), "Ok"));
        assertEquals(6, main.getSimulatorStruct(0).getTypeDistributionQueue());
        assertEquals(table.getAbsolutePath(), main.getSimulatorStruct(0).getFileDistributionQueue());
    }

    @Test
    void saveAndOpenModelRoundTripAndSimularChecksTheModels() throws Exception {
        SetParameters parameters = openParameters();
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JTextField) field(parameters, "jTextFieldNumServ")).setText("3");
                ((JTextField) field(parameters, "jTextFieldPopu")).setText("40");
                ((JComboBox<?>) field(parameters, "jComboBoxServDist")).setSelectedIndex(4);
            } catch (Exception e) {
                // field throws a checked Exception, which a Runnable cannot throw.
                throw new RuntimeException(e);
            }
        });
        // Values alternate per server: (3,6), (4,7), (5,8).
        fillDialog(field(parameters, "jButtonDistServ"), "3", "6", "4", "7", "5", "8");
        clickAndWait(button(parameters.getContentPane(), "Ok"));

        click(button(main.getContentPane(), "Guardar model"));
        SelectModel select = waitFor(SelectModel.class);
        // Only model 1 exists, so the Model 2 choice is disabled, and Ok with nothing selected is
        // refused.
        assertFalse(button(select.getContentPane(), "Model 2").isEnabled());
        click(button(select.getContentPane(), "Ok"));
        expectError("No has seleccionat cap Model");
        selectModel(0);
        File saved = dir.resolve("model.txt").toFile();
        chooseFile(saved);
        Thread.sleep(500);
        List<String> lines = Files.readAllLines(saved.toPath());
        assertEquals("Uniform", lines.get(9).trim());
        assertEquals("3.0,4.0,5.0,", lines.get(11).trim());
        assertEquals("6.0,7.0,8.0,", lines.get(13).trim());

        click(button(main.getContentPane(), "Obrir model"));
        // The saved model is loaded into the second slot. Its second server's deviation, 7.0,
        // shows that the value pairs survived the round trip.
        selectModel(1);
        chooseFile(saved);
        Thread.sleep(500);
        SimulatorStruct opened = main.getSimulatorStruct(1);
        assertEquals(3, opened.getNumServer());
        assertEquals(40, opened.getPopulation());
        assertEquals(7.0, opened.getDeviationServer()[1]);

        openParameters();
        // SetParameters shows the loaded model on its fields with suffix "1".
        assertEquals("3", ((JTextField) field(parameters, "jTextFieldNumServ1")).getText());
        assertEquals("40", ((JTextField) field(parameters, "jTextFieldPopu1")).getText());
        assertEquals(4, ((JComboBox<?>) field(parameters, "jComboBoxServDist1")).getSelectedIndex());
        clickAndWait(button(parameters.getContentPane(), "Cancel"));

        // Table type 6 with no file makes Simular report the fault by model number.
        opened.setTypeDistributionQueue(6);
        opened.setFileDistributionQueue(null);
        click(button(main.getContentPane(), "Simular"));
        expectError("El fitxer de distrbucions d'arribades no \u00e9s correcte del Model 2");
    }
}
