/*
 * Plays one animation on its own thread. Each step moves the shape, repaints, then sleeps 5 ms
 * until move reports done. It then asks QueueAnimation2D for the next event, which keeps events
 * playing one after another.
 */
package animation;

import java.awt.Component;

public class ClientRunnable implements Runnable
{
	private QueueAnimation2D queueAnimation2D;
	private ClientsAnimation clientsAnimation;
	private Component component;
	public static final int DELAY = 5;

	public ClientRunnable(ClientsAnimation clientsAnimation, Component aComponent, QueueAnimation2D queueAnimation2D)
            
	{
		this.queueAnimation2D = queueAnimation2D;
		this.clientsAnimation = clientsAnimation;
		this.component = aComponent;
	}

    @Override
	public void run()
	{
		try
		{
			boolean result = false;
			while (!result)
			{
				result = clientsAnimation.move(component.getBounds());
				component.repaint();
				Thread.sleep(DELAY);
			}
                        // An interrupt skips this call, which ends the chain.
                        queueAnimation2D.nextStepElement();
		}
		catch (InterruptedException e)
		{
		}
	}
}
