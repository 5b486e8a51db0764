/*
 * Replays recorded queue events from QueueAnimationController on a ClientComponent, one animation
 * thread per event. start reads the first event and calls nextStepElement, and every
 * ClientRunnable calls nextStepElement again when its animation ends, so events play strictly one
 * after another. currentTime is the displayed clock and lastTime is the time of the pending event.
 * When the pending event lies ahead of the clock, short pauses advance the clock until it catches
 * up. The clients field counts the queue and is pushed to the component before each animation.
 */
package animation;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import model.Element3d;
import model.QueueAnimationController;

public class QueueAnimation2D extends JDialog
{
	private QueueAnimationController queueAnimationController;
	private int clients = 0;
	private int lastType = 5;
	private int lastServer;
	private double finishTime;
	private double lastTime = 0.0001;
	private Element3d element3d;
	private double currentTime = 0.0001;
	private double increment;

	public QueueAnimation2D(Frame parent, boolean modal, QueueAnimationController queueAnimationController, int numServ,
			double finishTime, double minim)
	{
		// Clock step used for pauses, a tenth of minim, so minim 0.5 gives steps of 0.05. A minim
		// of zero gives a zero step, so the clock never reaches a later event.
		increment = minim / 10;
		this.finishTime = finishTime;
		this.queueAnimationController = queueAnimationController;
		setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
		setTitle("BounceThread");

		comp = new ClientComponent(numServ);
		add(comp, BorderLayout.CENTER);

		JPanel buttonPanel = new JPanel();
		add(buttonPanel, BorderLayout.SOUTH);
	}

	public void addButton(Container c, String title, ActionListener listener)
	{
		JButton button = new JButton(title);
		c.add(button);
		button.addActionListener(listener);
	}

	public void startClientQueue(double time)
	{
		ClientsToQueue clientsAnimation = new ClientsToQueue();
		if (clients < 5) // the queue shows at most 5 waiting positions
		{
			clientsAnimation.setMinMov(clients);
		}
		else
		{
			clientsAnimation.setMinMov(5);
		}

		// The count is set before the increment, so the arriving square isn't counted among the
		// queue squares until the next event.
		comp.setClients(clients);
		comp.setTime(time);
		comp.add(clientsAnimation);
		Runnable r = new ClientRunnable(clientsAnimation, comp, this);

		Thread t = new Thread(r);
		clients++;
		t.start();
	}

	public void startClientServer(double time, int server)
	{
		// The client leaves the queue count as soon as it heads for a server.
		clients--;
		comp.setClients(clients);
		comp.setTime(time);
		ClientsToServer clientsToServer = new ClientsToServer(server);
		comp.add(clientsToServer);
		Runnable r = new ClientRunnable(clientsToServer, comp, this);
		Thread t = new Thread(r);
		t.start();
	}

	public void startClientOutServer(double time, int server)
	{
		// The server shows as free from the start of the departure.
		comp.setServerOn(false, server);
		comp.setClients(clients);
		comp.setTime(time);
		ClientsOutServer clientsOutServer = new ClientsOutServer(server);
		comp.add(clientsOutServer);
		Runnable r = new ClientRunnable(clientsOutServer, comp, this);
		Thread t = new Thread(r);
		t.start();
	}

	public void noMove(double time)
	{
		comp.setClients(clients);
		comp.setTime(time);
		ClientsNoMove clientsNoMove = new ClientsNoMove();
		comp.add(clientsNoMove);
		Runnable r = new ClientRunnable(clientsNoMove, comp, this);
		Thread t = new Thread(r);
		t.start();
	}

	public void start()
	{
		element3d = queueAnimationController.getElement();
		lastTime = element3d.getTime();
		nextStepElement();
	}

	public void nextStepElement()
	{
		// Once an enter-server animation has finished, its server is marked busy, so its filled
		// square appears only when the client arrives.
		if (lastType == 2)
		{
			comp.setServerOn(true, lastServer);
		}
		comp.removeAll();
		if (!queueAnimationController.isEmpty())
		{
			// An event due now or earlier plays at once: the clock snaps to the event's time and
			// the next event is fetched for the following call.
			if (lastTime <= currentTime)
			{
				lastType = element3d.getType();
				lastServer = element3d.getServer();
				currentTime = lastTime;
				switch (lastType)
				{
				case 0: // ENTRA EN LA COLA
					startClientQueue(lastTime);
					element3d = queueAnimationController.getElement();
					lastTime = element3d.getTime();
					break;
				case 1: // SALE DEL SISTEMA
					startClientOutServer(lastTime, lastServer);
					element3d = queueAnimationController.getElement();
					lastTime = element3d.getTime();
					break;
				case 2: // ENTRA EN EL SERVIDOR
					startClientServer(lastTime, lastServer);
					element3d = queueAnimationController.getElement();
					lastTime = element3d.getTime();
					break;
				default:
					break;
				}
			}
			else
			{
				// For example, an event at 1.2 with the clock at 1.0 and a step of 0.05 takes
				// about four pauses before it plays.
				noMove(currentTime);
				currentTime += increment;
			}
		}
		else
		{
			System.out.println("Simulacio grafica finalitzada.");
		}

	}

	private ClientComponent comp;

	public static final int DEFAULT_WIDTH = 700;
	public static final int DEFAULT_HEIGHT = 700;
	public static final int STEPS = 1000;
	public static final int DELAY = 5;
}
