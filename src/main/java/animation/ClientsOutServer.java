/*
 * Departure animation: the square starts at x 550 on its server's row and slides right 2 pixels
 * per frame.
 */
package animation;

import java.awt.Rectangle;

public class ClientsOutServer extends ClientsAnimation
{
	private int server;

	public ClientsOutServer(int server)
	{
		this.server = server;
		XSIZE = 15;
		YSIZE = 15;
		x = 550;
		switch (server)
		{
		case 0:
			y = 360;
			break;
		case 1:
			y = 50;
			break;

		case 2:
			y = 625;
			break;

		case 3:
			y = 110;
			break;

		case 4:
			y = 565;
			break;

		case 5:
			y = 170;
			break;

		case 6:
			y = 505;
			break;

		case 7:
			y = 230;
			break;

		case 8:
			y = 445;
			break;

		case 9:
			y = 290;
			break;
		default:
			break;
		}
		dx = 2;
	}

	@Override
	public boolean move(Rectangle bounds)
	{
		// Starting from 550, x reaches 800 after 125 frames; the square then jumps off-screen to
		// -20 and reports done.
		if (x < 800)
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
}
