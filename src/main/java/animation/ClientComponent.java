/*
 * Draws the queue-and-servers picture: outlines from a Scene, a filled square for each busy server
 * and for up to five waiting clients, the clock and client count, and the shape of every animation
 * it holds. QueueAnimation2D sets time, clients and busy flags through the setters before it
 * starts each animation thread, and those threads call repaint, so each paint shows the state last
 * set.
 */
package animation;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.util.ArrayList;

import javax.swing.JComponent;

public class ClientComponent extends JComponent
{
	private static final long serialVersionUID = 1L;
	
	private Scene scene;
	private double time;
	private int clients;
	/**
	 * Busy flag per server index; only indexes 0 to 9 exist, and any other index throws in the
	 * accessors below.
	 */
	private boolean[] serverOn = new boolean[10];
	private int numServ;
	
	public boolean isServerOn(int server)
	{
		return serverOn[server];
	}
	public void setServerOn(boolean serverOn, int server)
	{
		this.serverOn[server] = serverOn;
	}
	public double getTime()
	{
		return time;
	}
	public void setTime(double time)
	{
		this.time = time;
	}
	public int getClients()
	{
		return clients;
	}
	public void setClients(int clients)
	{
		this.clients = clients;
	}
	public ClientComponent(int numServ)
	{
		scene = new Scene(numServ);
		time = 0.00001;
		clients = 0;
		this.numServ = numServ;
	}
	public void add(ClientsAnimation clientAnimation)
	{
		synchronized (clientsAnimation)
		{
			clientsAnimation.add(clientAnimation);
		}
	}
	@Override
	public void paintComponent (Graphics g)
	{
		Graphics2D g2D = (Graphics2D) g;
		FontRenderContext frc = g2D.getFontRenderContext();
		
		g2D.setStroke(scene.getQueuePen());
		g2D.draw(scene.getQueue()); // DIBUIXA LA QUEUE                 
		g2D.setStroke(scene.getServerPen());
		g2D.draw(scene.getServer());
		// Each extra outline appears only when the server count exceeds its index, so numServ 3
		// draws the main square plus server1 and server2.
		if(numServ > 1)
		{
			g2D.setStroke(scene.getServerPen1());
			g2D.draw(scene.getServer1());
		}
		if(numServ > 2)
		{
			g2D.setStroke(scene.getServerPen2());
			g2D.draw(scene.getServer2());
		}
		if(numServ > 3)
		{
			g2D.setStroke(scene.getServerPen3());
			g2D.draw(scene.getServer3());
		}			
		if(numServ > 4)
		{
			g2D.setStroke(scene.getServerPen4());
			g2D.draw(scene.getServer4());
		}	
		if(numServ > 5)
		{
			g2D.setStroke(scene.getServerPen5());
			g2D.draw(scene.getServer5());
		}
		if(numServ > 6)
		{
			g2D.setStroke(scene.getServerPen6());
			g2D.draw(scene.getServer6());
		}			
		if(numServ > 7)
		{
			g2D.setStroke(scene.getServerPen7());
			g2D.draw(scene.getServer7());
		}		
		if(numServ > 8)
		{
			g2D.setStroke(scene.getServerPen8());
			g2D.draw(scene.getServer8());
		}			
		if(numServ > 9)
		{
			g2D.setStroke(scene.getServerPen9());
			g2D.draw(scene.getServer9());
		}
		
		scene.iniTimeString(frc,time);
		scene.iniNumQueueString(frc,clients);
		scene.iniMaxClientString(frc);
		
		scene.gettTimeString().draw(g2D, 10f, 20f);
		scene.gettNumQueueString().draw(g2D, 100f, 300f);
		// Past five clients the squares can't show every client, so a dotted marker is drawn to
		// the left of the slots.
		if(clients > 5)
		{
			scene.gettMaxQueueString().draw(g2D, 160f, 370f);
		}
		
		
		// Busy squares follow the Scene layout: odd servers sit in the upper column, even servers
		// from 2 up sit in the lower one, and server 0 sits on the queue row.
		if(serverOn[0])
		{
			g.fillRect(530, 365, 15, 15);
		}
		if(serverOn[1])
		{
			g.fillRect(520, 50, 15, 15);
		}
		if(serverOn[3])
		{
			g.fillRect(520, 110, 15, 15);
		}	
		if(serverOn[5])
		{
			g.fillRect(520, 170, 15, 15);
		}
		if(serverOn[7])
		{
			g.fillRect(520, 230, 15, 15);
		}
		if(serverOn[9])
		{
			g.fillRect(520, 290, 15, 15);
		}
		if(serverOn[8])
		{
			g.fillRect(520, 445, 15, 15);
		}
		if(serverOn[6])
		{
			g.fillRect(520, 505, 15, 15);
		}
		if(serverOn[4])
		{
			g.fillRect(520, 565, 15, 15);
		}
		if(serverOn[2])
		{
			g.fillRect(520, 625, 15, 15);
		}
		// Slots fill from right to left, 20 pixels apart: i = 1 draws at x 280 and i = 5 at x 200,
		// so no more than five squares appear.
		for(int i = 1; i < 6; i++)
		{
			if(i <= clients)
			{
				g.fillRect(300 - i * 20, 360, 15, 15);
			}
		}
		
		// Takes the list's lock, the same one add takes, so a worker thread can't add a shape
		// while this loop iterates.
		synchronized (clientsAnimation)
		{
			for (ClientsAnimation clientsAni : clientsAnimation)
			{
				g2D.fill(clientsAni.getShape());
			}
		}
	}

	/**
	 * Added to from the threads that QueueAnimation2D starts and read while painting, both under
	 * the list's own lock.
	 */
	private ArrayList<ClientsAnimation> clientsAnimation = new ArrayList<>();
}
