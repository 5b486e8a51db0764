/*
 * Arrival animation: the square enters at x -20 on the queue row.
 */
package animation;

import java.awt.Rectangle;

public class ClientsToQueue extends ClientsAnimation
{

	private int minMov = 0;

	public ClientsToQueue()
	{
		XSIZE = 15;
		YSIZE = 15;
		x = -20;
		y = 360;
		dx = 2;
	}

	@Override
	public boolean move(Rectangle bounds) // cliente entra en la cola.
	{
		// 270 limite client más cercano. (0)
		if (x < 270 - minMov * 20)
		{
			x += dx;
			return false;
		}
		else
		{
			x = -20;
			return true;
		}

	}

	/**
	 * One 20-pixel step earlier per client ahead: 2 stops the square at x 230.
	 */
	public void setMinMov(int minMov)
	{
		this.minMov = minMov;
	}
}
