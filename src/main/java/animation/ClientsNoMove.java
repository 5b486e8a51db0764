/*
 * A pause: an off-screen shape that never moves and reports done on its 25th move call.
 */
package animation;

import java.awt.Rectangle;

public class ClientsNoMove extends ClientsAnimation
{
	private int ticks;
	
	public ClientsNoMove()
	{
		x = -100;
		y = -100;
		dx = 0;
		ticks = 0;
	}

	@Override
	public boolean move(Rectangle bounds)
	{
		ticks++;
		if(ticks == 25)
		{
			return true;
		}
		return false;
	}
}
