/*
 * Service-start animation: from the queue head at (290, 360), the square moves right 7 pixels per
 * frame and steps toward its server's row.
 */
package animation;

import java.awt.Rectangle;

public class ClientsToServer extends ClientsAnimation
{
	int server;
	int maxY;
	boolean up = true;

	public ClientsToServer(int server)
	{
		XSIZE = 15;
		YSIZE = 15;
		x = 290;
		y = 360;
		// Odd servers lie above and move up. Even servers move down, and server 0 stays level.
		switch (server)
		{
		case 0:
			maxY = 360;
			up = false;
			break;
		case 1:
			maxY = 50;
			break;

		case 2:
			maxY = 625;
			up = false;
			break;

		case 3:
			maxY = 110;
			break;

		case 4:
			maxY = 565;
			up = false;
			break;

		case 5:
			maxY = 170;
			break;

		case 6:
			maxY = 505;
			up = false;
			break;

		case 7:
			maxY = 230;
			break;

		case 8:
			maxY = 445;
			up = false;
			break;

		case 9:
			maxY = 290;
			break;
		default:
			break;
		}
		dx = 7;
	}

	@Override
	public boolean move(Rectangle bounds)
	{
		// Unclamped steps stop y at or past maxY (server 3 ends at 108), always within the 36
		// frames x needs.
		if(up)
		{
			if(y > maxY)
			{
				y-=9;
			}
		}
		else
		{
			if(y < maxY)
			{
				y+=10;
			}	
		}
		
		if (x < 540)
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
