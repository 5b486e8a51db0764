/*
 * Key listener that marks the number of servers as set on its SetParameters window whenever a key
 * is pressed or a character is typed. Releasing a key does nothing, and nothing here ever clears
 * the flag.
 */
package view;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class MyKeyListener implements KeyListener{
	
	/**
	 * setParameter , to check if the number of servers is set.
	 */
	SetParameters setParameters;
    
    /** 
     * Creates the listener for the given parameters window.
     */
	public MyKeyListener(SetParameters setParameters){
		super();
		this.setParameters=setParameters;
	}
	
	/** 
	 * Function that interpret what to do when the user press a button.
	 * @param e,the keyboard event.
	 */
	public void keyPressed(KeyEvent e){
		setParameters.setSetNumberServers(true);
	}
	
	/** 
	 * Function that interpret what to do when the user release a button.
	 * @param e,the keyboard event.
	 */
	public void keyReleased(KeyEvent e){
		
	}
	
	/** 
	 * Function that interpret what to do when the user type a character.
	 * @param e,the keyboard event.
	 */
	public void keyTyped(KeyEvent e){		
		// A typed character usually follows a press, so one keystroke often sets the flag twice.
		setParameters.setSetNumberServers(true);
	}

}
