package view;

import java.awt.Rectangle;

import animation.ClientsAnimation;

/**
 * Client que passa del cap de la cua al servidor de QueueAnimation i s'hi queda mentre és servit.
 */
public class ClientsToServer extends ClientsAnimation
{
	private QueueAnimation owner;
	private boolean serverOn = false;

	public ClientsToServer(QueueAnimation owner)
	{
		this.owner = owner;
		XSIZE = 15;
		YSIZE = 15;
		dx = 2;
		resetServer();
	}

	/**
	 * Back to the head of the queue.
	 */
	public void resetServer()
	{
		x = 280;
		y = 390;
	}

	/**
	 * One timer tick; inside the server square the move ends.
	 */
	public void move()
	{
		if (move(null))
			owner.stopTimer(false);
	}

	@Override
	public boolean move(Rectangle bounds)
	{
		if (x < 542)
		{
			x += dx;
			return false;
		}
		serverOn = true;
		return true;
	}

	/**
	 * True while the client stays drawn in the server after its move.
	 */
	public boolean getserverOn()
	{
		return serverOn;
	}

	/**
	 * Switches whether the client stays drawn in the server: on when it gets there, off when it
	 * leaves.
	 */
	public void setServerOn()
	{
		serverOn = !serverOn;
	}
}
