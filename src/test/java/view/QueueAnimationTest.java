/*
 * Plays QueueAnimation from a QueueAnimationController filled by addElement, and watches the
 * static client count of QueueAnimation while the events are consumed. One test lets the
 * controller run empty. The other presses Close partway through and checks that playback stops.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import model.QueueAnimationController;

public class QueueAnimationTest {

    static QueueAnimation play(QueueAnimationController controller) throws Exception {
        // The client count is static, so it is reset to 0 before each run.
        QueueAnimation.setClients(0);
        // A one-element array lets the lambda hand the dialog it builds back to the test thread.
        QueueAnimation[] animation = new QueueAnimation[1];
        SwingUtilities.invokeAndWait(() -> {
            animation[0] = new QueueAnimation(controller);
            animation[0].setVisible(true);
            animation[0].start();
        });
        return animation[0];
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void eventsPlayThroughTheShapesUntilTheControllerIsEmpty() throws Exception {
        QueueAnimationController controller = new QueueAnimationController(null, false);
        controller.addElement(0, 1.25, 0);
        controller.addElement(2, 1.25, 0);
        controller.addElement(0, 2.5, 0);
        controller.addElement(1, 4.75, 0);
        controller.addElement(2, 4.75, 0);
        controller.addElement(1, 6.5, 0);
        QueueAnimation animation = play(controller);
        int mostQueued = 0;
        // Samples every 20 ms and keeps the highest count seen while the controller still holds
        // events.
        while (!controller.isEmpty()) {
            mostQueued = Math.max(mostQueued, QueueAnimation.getClients());
            Thread.sleep(20);
        }
        // The last departure is still moving when the controller empties.
        Thread.sleep(3000);
        // With these six events, at most one client is ever counted at once, and the count is back
        // to 0 after the last move. The dialog stays open on its own.
        assertEquals(1, mostQueued);
        assertEquals(0, QueueAnimation.getClients());
        assertTrue(animation.isShowing());
        SwingUtilities.invokeAndWait(animation::dispose);
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void closeStopsTheEventsAndClosesTheDialog() throws Exception {
        QueueAnimationController controller = new QueueAnimationController(null, false);
        for (int i = 0; i < 10; i++)
            controller.addElement(0, i + 1.0, 0);
        QueueAnimation animation = play(controller);
        Thread.sleep(500);
        SwingUtilities.invokeAndWait(() -> InterfazControllerTest.button(animation.getContentPane(), "Close").doClick());
        // After Close, the count stays where it stopped and events are left in the controller, so
        // playback ended before the queue did.
        int left = QueueAnimation.getClients();
        Thread.sleep(3000);
        assertFalse(animation.isShowing());
        assertEquals(left, QueueAnimation.getClients());
        assertFalse(controller.isEmpty());
    }
}
