/*
 * Builds a modal SelectModel owned by a new JFrame, makes closing it end the program, and shows
 * it.
 */
package view;

import javax.swing.JFrame;

/**
 * Runner per mostrar una instància de la classe SelectModel per pantalla.
 */
final class SelectModelRunner implements Runnable
{
	public SelectModelRunner()
	{
	}
	public void run()
	{
		SelectModel dialog = new SelectModel(new JFrame(), true);
		dialog.addWindowListener(new SelectModelRunnerWindowListener(this));
		dialog.setVisible(true);
	}
	
}
