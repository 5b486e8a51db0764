package view;

import java.awt.Rectangle;

import animation.ClientsAnimation;

/**
 * Client que surt del servidor de QueueAnimation cap a la dreta i deixa el sistema.
 */
public class ClientsOutToServer extends ClientsAnimation
{
	private QueueAnimation owner;

	public ClientsOutToServer(QueueAnimation owner)
	{
		this.owner = owner;
		XSIZE = 15;
		YSIZE = 15;
		dx = 2;
		resetServer();
	}

	/**
	 * Back to the server.
	 */
	public void resetServer()
	{
		x = 542;
		y = 390;
	}

	/**
	 * One timer tick; at the right edge the client has left.
	 */
	public void move()
	{
		if (move(null))
			owner.stopTimer(false);
	}

	@Override
	public boolean move(Rectangle bounds)
	{
		if (x < 780)
		{
			x += dx;
			return false;
		}
		return true;
	}

	/**
	 * A client that has left the system is not drawn after its move.
	 */
	public boolean getserverOn()
	{
		return false;
	}
}
