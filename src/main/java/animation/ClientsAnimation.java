/*
 * Base for the client squares: move advances one frame and returns true when finished.
 */
package animation;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public abstract class ClientsAnimation
{
	/**
	 * Shared by every instance and set to 15 by the moving subclasses.
	 */
	public static int XSIZE;
	public static int YSIZE;
	public double x;
	public int y;
	public double dx;
	         
	public Rectangle2D getShape() { return new Rectangle2D.Double(x, y, XSIZE, YSIZE); }
	public int getXsize(){ return XSIZE;}
	public int getYsize(){ return YSIZE;}	
	public int getX(){ return (int) x;}
	public int getY(){ return y;}
	public abstract boolean move(Rectangle r);
}
