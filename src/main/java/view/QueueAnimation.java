/*
 * Animates a queue simulation in a dialog. nextStepElement takes Element3d events from the
 * controller and, depending on the type, starts an arrival, a move from the queue to the server,
 * or a departure. Each start sets a flag and starts a 10 ms Swing timer. Every tick moves the
 * matching animation object and redraws the whole scene through drawScene, using the shapes and
 * texts held by Scene. stopTimer ends a step and fetches the next element, so the events play one
 * after another. The client count, flags, timer and drawing objects are static, so every instance
 * shares them.
 */
package view;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.font.FontRenderContext;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.Timer;

import model.Element3d;
import model.QueueAnimationController;

/**
 * Interfície gràfica d'una cua mostrada com a una escena
 */
public class QueueAnimation extends JDialog implements ActionListener

{

   /**
    * Constructor per QueueAnimation 
    * @param pController controlador de la cua
   */
   public QueueAnimation(QueueAnimationController pController)
   {
	  queueAnimationController = pController;
      setSize(800, 800); // Establim la mida
      setTitle("Bounce"); // Establim el títol
      // Closing the window ends the whole program, not just this dialog.
      addWindowListener(new WindowAdapter()
         { 
            public void windowClosing(WindowEvent e)
               {  
            	  System.exit(0);
               }
         });

      Container contentPane = getContentPane();
      canvas = new JPanel();
      canvas.setBackground(Color.white);
      contentPane.add(canvas, "Center");
      JPanel p = new JPanel();
      
      // Botó per començar l'animació d'entrada d'un client a la cua
      addButton(p, "StartQueue", new ActionListener()
     	{ 
           public void actionPerformed(ActionEvent evt) 	
              {  
           	     timer.start(); 
           	     clientQueueOn = true;            
           	     drawScene();      	     
           	     scene.paint(graphics);
              }
        });

      // Botó per començar l'animació d'un client de la cua cap al servidor
      addButton(p, "StartServer", new ActionListener()
    		{ 
          public void actionPerformed(ActionEvent evt)
             {  
       	        // Same steps as startClientServer without the text refresh: the count drops before
       	        // the server animation is reset.
       	        dequeueClient();
       	        clientsToServer.resetServer();
       	        timer.start(); 
           	    clientServerOn = true;
        	    drawScene();       
        	    scene.paint(graphics);           	      
             }
       });
      
      addButton(p, "StartScene", new ActionListener()
  	  { 
         public void actionPerformed(ActionEvent evt)
         {     			                   			
       	     timer.start();         	  
       	     clientsOutToServer.resetServer();         	
       	     clientOutServerOn=true;            	    
        	 drawScene();
        	 scene.paint(graphics); 
        	 refreshText();
         }
       });

      
      
      // Botó Close: atura l'animació i tanca el diàleg
      addButton(p, "Close", new ActionListener()
        { 
           public void actionPerformed(ActionEvent evt)
               {  
        	      try {
					// Any Throwable raised while closing is printed rather than propagated.
					timer.stop();
					dispose();
				} catch (Throwable e) {
					e.printStackTrace();
				}
		       }
        });
      contentPane.add(p, "South");      
      // The timer fires every 10 ms on the event thread and calls this object's actionPerformed.
      // The animation objects are given this dialog as their owner.
      timer = new Timer(10,this);
      clientsAnimation = new ClientsToQueue(this);
      clientsToServer = new ClientsToServer(this);
      clientsOutToServer = new ClientsOutToServer(this);
      scene = new Scene();
     }
   
   /**
    * Funció per refrescar els textos
    */
   public void refreshText()
   {
	  // Repaints two strips of the dialog, each 20 px high and 2000 px wide, starting at (50,20)
	  // and (100,300), near where the time and client-count texts are drawn.
	  repaint(50,20,2000,20);
	  repaint(100,300,2000,20);
	  scene.paint(graphics);
   }

   
   /**
    * Funció que dibuixa l'escena
    */
   public void drawScene()
   {
	  // A fresh Graphics is taken from the canvas on every call and disposed at the end. The
	  // static field keeps that disposed reference, and later scene.paint calls receive it.
	  graphics = canvas.getGraphics();	  
	  Graphics2D g2D = (Graphics2D) graphics; 
	  FontRenderContext frc = g2D.getFontRenderContext();
	  // The three texts are rebuilt from the current time and client count on every frame.
	  scene.iniTimeString(frc,time);	 
	  scene.iniNumQueueString(frc,clients);	  
	  scene.iniMaxClientString(frc);	  
	  // With more than five clients only five boxes are drawn, and " . . . " at (150,400) marks
	  // the rest.
	  if((clients>5))scene.gettMaxQueueString().draw(g2D,150,400);	  
	  // Slot i is at x = 300 - 20*i, giving 280, 260, ..., 200, all at y=390. For example,
	  // clients=3 fills only x=280, 260 and 240.
	  for(int i=1; i<6;i++)
		   if(i<=clients)graphics.fillRect(300-i*20,390,clientsAnimation.getXsize(),clientsAnimation.getYsize());
	  if(clientQueueOn)graphics.fillRect(clientsAnimation.getX(),clientsAnimation.getY(),clientsAnimation.getXsize(),clientsAnimation.getYsize());
	  // A moving box is drawn while its flag is set or while its animation object reports its
	  // server as on, so it can stay drawn after the flag clears.
	  if(clientServerOn || clientsToServer.getserverOn())graphics.fillRect(clientsToServer.getX(),clientsToServer.getY(),clientsToServer.getXsize(),clientsToServer.getYsize());
      if(clientOutServerOn || clientsOutToServer.getserverOn())graphics.fillRect(clientsOutToServer.getX(),clientsOutToServer.getY(),clientsOutToServer.getXsize(),clientsOutToServer.getYsize());
      g2D.setStroke(scene.getQueuePen());
	  g2D.draw(scene.getQueue());	  
      g2D.setStroke(scene.getServerPen());
      g2D.draw(scene.getServer());	  	   
      // Drawn inside a try because the layout is null until the first successful iniTimeString.
      // Any failure just skips the time line.
      try{scene.gettTimeString().draw(g2D,10f,20f);}catch(Exception e){}      
      scene.gettNumQueueString().draw(g2D,100f,300f);      
	  graphics.dispose();   
   }
   
   /**
    * Mètode per esborrar el client de la cua a servir
    */
   public void dequeueClient()
   {	  	  
	  // Only counts below six have a box on screen to repaint. For example, clients=3 repaints
	  // from x=240, y=412 in the dialog's coordinates, xsize+10 wide. The decrement is
	  // unconditional.
	  if(clients<6)repaint(300-clients*20,412,clientsAnimation.getXsize()+10,clientsAnimation.getYsize()+2);	  
	  clients--;
   }
   
   /**
    * Funció que afegeix un botó
    * @param c contenidor
    * @param title cadena de caràcters del títol del botó
    * @param a acció del botó en polsar-lo
    */
   public void addButton(Container c, String title, ActionListener a)
   {   
      JButton b = new JButton(title); 
      c.add(b); 
      b.addActionListener(a);
   }

   /**
    * Estableix el nombre de clients de la cua.
    * @param pClients nombre de clients
    */
   public static void setClients(int pClients)
   {
      // Static, so the count is shared by all instances and can be set before any dialog exists.
      clients = pClients;
   }
   
   /**
    * Retorna el nombre de clients de la cua.
    * @return nombre de clients
    */
   public static int getClients()
   {
      return clients;
   }  
   
   /**
    * Funció per aturar l'animació
    */
   public void stopTimer(boolean End)
   {
	  // End=true counts one more queued client before the final redraws, so a finished arrival
	  // appears as a queue box.
	  if(End)clients++;
	  // The order is: repaint the old regions, stop the timer, draw once with the flags still set,
	  // clear the server flags and draw again, then clear the queue flag. nextStepElement runs
	  // last and may start the timer again.
	  refresh();
	  timer.stop();
	  drawScene();
	  scene.paint(graphics);
	  clientServerOn = false;
      clientOutServerOn = false;
	  drawScene();   	   	  	  	  	
	  clientQueueOn = false;   	  
	  nextStepElement(); 
   }
   
   /**
    * Mètode per començar la simulació
    */
   public void start()
   {
      // Starting means fetching the first element; every later one is chained from stopTimer.
      nextStepElement();
   }

   /**
    * Mètode per identificar el següent element de la simulació
    */
   public void nextStepElement()
   {
      graphics = canvas.getGraphics();
      graphics.setXORMode(canvas.getBackground());  
      graphics.dispose();
      // The element sets the displayed time and picks the animation by type. A type other than 0,
      // 1 or 2 starts nothing, so stopTimer is never reached and the chain stops there.
      if(queueAnimationController.isEmpty() == false)
      { 
         Element3d element3d = queueAnimationController.getElement();
         time = element3d.getTime();
         int type = element3d.getType();
         switch(type)
         {
            case 0 : // ClientToQueue
            {
               startClient();
               break;
            }
            case 1 : // ClientOutServer
            {
               startClientOutServer();
               break;
            }
            case 2 : // ClientToServer
            {
               startClientServer();
               break;
            }
         }
      }
      else
      {
         // An empty controller ends the chain with only a console message.
         System.out.println("Simulació gràfica finalitzada");
      }
   }
   
   
   
   /**
    * Mètode per transició un client que surt del sistema (del servidor)
    */
   public void startClientOutServer()
   {
	   // drawScene also checks clientsToServer.getserverOn() when deciding whether to draw the
	   // server box during this departure.
	   clientsToServer.setServerOn();	 
	   timer.start();         	  
       clientsOutToServer.resetServer();         	
       clientOutServerOn=true;            	    
       drawScene();
       scene.paint(graphics);
       refreshText();             	  
   }
   
   /**
    * Mètode per afegir un client a la cua
    */
    public void startClient()
      {     			                   			
    	  timer.start(); 
    	  clientQueueOn = true;
    	  drawScene();         	  
    	  scene.paint(graphics); 
    	  refreshText();    	  	 
      }
   
   /**
    * Mètode per passar un client de la cua al servidor
    */
   public void startClientServer()
   {
	    // The count drops before the animation starts, so the first frame already shows one queued
	    // box fewer.
	    dequeueClient();
 	 	clientsToServer.resetServer();       	
    	timer.start();
    	clientServerOn = true;       		       	  
    	drawScene();
    	scene.paint(graphics); 
    	refreshText();    	 
   }
   
     
   private QueueAnimationController queueAnimationController;
   /**
    * Number of clients waiting. drawScene shows at most five boxes, but the text shows the full
    * number.
    */
   private static int clients =0;
   private static JPanel canvas;
   private static Timer timer;
    
   /**
    * These flags select which animations the timer moves and drawScene draws. The start methods
    * set them and stopTimer clears them.
    */
   private static boolean clientQueueOn = false;
   private static boolean clientServerOn = false;
   private static boolean clientOutServerOn = false;
   
   private static ClientsToQueue clientsAnimation;
   private static ClientsToServer clientsToServer;
   private static Scene scene;
   private static Graphics graphics;    
   /**
    * Tick counter cycling 1, 2, 3, 0. The region repaints run only at 0, which is every fourth 10
    * ms tick (40 ms), first on the fourth tick.
    */
   private int refreshSquare = 1; 
   private static ClientsOutToServer clientsOutToServer;   
   /**
    * Time of the current element, shown by the time text.
    */
   private static double time;

   
   /**
    * Funció responsable per avançar l'animació d'una acció
    */ 
   public void actionPerformed(ActionEvent e)
   { 
	  // For the queue animation the repaint follows the move; for the server and exit animations
	  // it comes before the move.
	  if(clientQueueOn){
		clientsAnimation.move();
  	  	if(refreshSquare==0) refreshQueueAnimation();
  	  }

       if(clientServerOn)
       {
     	   if(refreshSquare==0)  refreshServerAnimation();
     	   clientsToServer.move(); 
       }
	   if(clientOutServerOn)
       {
           if(refreshSquare==0)  refreshOutServerAnimation();
           clientsOutToServer.move();
           scene.paint(graphics);           
       }
       refreshSquare++;
       refreshSquare = refreshSquare%4;     
       drawScene();          
   }

   /**
    * Refrescat de l'animació de la cua 
    */
   private void refreshQueueAnimation()
   {
	   // Repaints a box around the moving client, 10 px wider on each side and 22 px lower.
	   // repaint acts on the dialog's coordinates, not the canvas's.
	   repaint(clientsAnimation.getX()-10,clientsAnimation.getY()+22,clientsAnimation.getXsize()+20,clientsAnimation.getYsize()+2); 
   }
   
   /**
    * Refrescat de l'animació del servidor 
    */
   private void refreshServerAnimation()
   {
	   // Same idea as the queue refresh, but with a 40 px margin on each side.
	   repaint(clientsToServer.getX()-40,clientsToServer.getY()+22,clientsToServer.getXsize()+80,clientsToServer.getYsize()+2);
   }
   
   /**
    * Refrescat del transició de client a fora del sistema 
    */
   private void refreshOutServerAnimation()
   {
        repaint(clientsOutToServer.getX()-40,clientsOutToServer.getY()+22,clientsOutToServer.getXsize()+80,clientsOutToServer.getYsize()+2);
   }   

   /**
    * Refrescat de tota l'animació
    */
   private void refresh()
   {
	   // Repaints all three animation regions regardless of which flags are set.
	   refreshOutServerAnimation();
       refreshQueueAnimation();
       refreshServerAnimation();
   }
   
   
}
