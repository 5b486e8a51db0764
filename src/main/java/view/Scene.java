/*
 * Holds the shapes, pens and text layouts that QueueAnimation draws each frame. Two fixed outlines
 * and their pens are built once in the constructor, and three texts are rebuilt on every call to
 * the ini methods. The text getters return null until the matching ini method has run with a
 * FontRenderContext.
 */
package view;

import java.applet.Applet;
import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 * Elements gràfics de l'escena: formes, traços i textos.
 */
public class Scene extends Applet 
{
	
	
   /**
    * Retorna l'objecte gràfic del text de cua plena.
    * @return objecte gràfic.
   */
public TextLayout gettMaxQueueString() {
		return tMaxQueueString;
	}

/**
 * Retorna l'objecte que conté la forma del primer rectangle.
 * @return objecte gràfic.
 */
public GeneralPath getQueue() {
		return queue;
	}

/**
 * Retorna l'objecte que conté la forma del segon rectangle.
 * @return objecte gràfic.
 */
public GeneralPath getServer() {
		return server;
	}

/**
 * Retorna el traç del primer rectangle.
 * @return traç.
 */
public Stroke getQueuePen() {
		return queuePen;
}

/**
 * Retorna el traç discontinu del segon rectangle.
 * @return traç.
 */
public Stroke getServerPen() {
		return serverPen;
    }

/**
 * Retorna l'objecte gràfic del text del temps.
 * @return objecte gràfic.
 */
	public TextLayout gettTimeString() {
		
		return tTimeString;
	}

/**
 * Retorna l'objecte gràfic del text del nombre de clients.
 * @return objecte gràfic.
 */	
	public TextLayout gettNumQueueString() {		
		return tNumQueueString;
}
	

/**
 * drawScene strokes queue with queuePen and server with serverPen.
 */
private GeneralPath queue;
private GeneralPath server;
private Stroke queuePen;
private Stroke serverPen;	
private TextLayout tTimeString;
private TextLayout tNumQueueString;
private TextLayout tMaxQueueString;


public Scene()
{
// Dash pattern: 10 px drawn, 3 px gap, 3 px drawn, 3 px gap, repeating.
float Dashes[] = { 10, 3, 3, 3 };
    
queue = new GeneralPath();
server = new GeneralPath();

// Corners (60,60) to (200,140). After the shift below they become (160,360) to (300,440).
queue.moveTo(60,60);
queue.lineTo(200,60);
queue.lineTo(200,140);
queue.lineTo(60,140);

AffineTransform Shift = new AffineTransform();
Shift.setToTranslation(100,300);
queue.transform(Shift);
    
AffineTransform Shift2 = new AffineTransform();
// server is a 100 px square moved to (500,350) through (600,450), then closed.
Shift2.setToTranslation(500,350);
server.moveTo(0,0);
server.lineTo(100,0);
server.lineTo(100,100);
server.lineTo(0,100);
server.transform(Shift2);

server.closePath();

// queuePen is 7 px and solid, with flat ends and bevelled corners.
queuePen = new BasicStroke(7,
                             BasicStroke.CAP_BUTT,
                             BasicStroke.JOIN_BEVEL);
    
// serverPen is 5 px with a miter limit of 10, and the dashes start at phase 0.
serverPen = new BasicStroke(5,
                             BasicStroke.CAP_BUTT,
                             BasicStroke.JOIN_MITER,
                             10,
                             Dashes,
                             0);

}
/**
* Inicialitza el text que indicarà el temps del sistema
*/
public void iniTimeString(FontRenderContext frc, double time)
{    
	
    Font theFont = new Font("Times",
                            Font.BOLD,
                            20);
    
    try{
    	// Keeps at most the first five characters of the double: 12.3456 gives "12.34" and 3.0
    	// gives "3.0".
    	String timeText = Double.toString(time);
    	String s = "Temps : "+timeText.substring(0,Math.min(5,timeText.length()));	
    	tTimeString = new TextLayout(s, theFont, frc);
    	}catch(Exception e){}

}

/**
 * Inicialitza el text que indicarà el nombre de clients de la cua
 */
public void iniNumQueueString(FontRenderContext frc, int clients)
{
    Font theFont = new Font("Times",
                            Font.BOLD,
                            20);
   
   
    // For example, clients=7 gives "Número de clients : 7"; the number is not capped at five.
    String s = "Número de clients : "+clients;
    
    tNumQueueString = new TextLayout(s, theFont, frc);
    
}

/**
 * Inicialitza el text que indicarà que hi ha més clients dels que es dibuixen
 */
public void iniMaxClientString(FontRenderContext frc)
{    
	
   Font theFont = new Font("Times",
                           Font.BOLD,
                           20);     
   String s = " . . . ";   
   tMaxQueueString = new TextLayout(s, theFont, frc);
}


/**
 * Draws nothing; all drawing happens in QueueAnimation.drawScene through the getters.
 */
public void paint(Graphics graphics)
{    
	
}



}
