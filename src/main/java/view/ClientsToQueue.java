package view;

import java.awt.Rectangle;

import animation.ClientsAnimation;

/**
 * Client que entra per l'esquerra i avança fins al seu lloc a la cua de QueueAnimation.
 */
public class ClientsToQueue extends ClientsAnimation
{
	private static final int START_X = 0;

	private QueueAnimation owner;
	private boolean arrived = false;

	public ClientsToQueue(QueueAnimation owner)
	{
		this.owner = owner;
		XSIZE = 15;
		YSIZE = 15;
		x = START_X;
		y = 390;
		dx = 2;
	}

	/**
	 * One timer tick; at its place in the queue the client is counted as queued.
	 */
	public void move()
	{
		if (move(null))
			owner.stopTimer(true);
	}

	/**
	 * The place is the next free box, x = 300 - 20*i, and the fifth box for a longer queue. The
	 * shape stays there until the next client starts from the left.
	 */
	@Override
	public boolean move(Rectangle bounds)
	{
		if (arrived)
		{
			x = START_X;
			arrived = false;
		}
		int place = Math.min(QueueAnimation.getClients() + 1, 5);
		if (x < 300 - 20 * place)
		{
			x += dx;
			return false;
		}
		arrived = true;
		return true;
	}
}
