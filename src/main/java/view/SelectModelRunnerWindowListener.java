/*
 * Ends the whole program with status 0 when the user closes the attached dialog's window, whatever
 * the dialog's own close operation is.
 */
package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * WindowListener del diàleg creat per SelectModelRunner.
 */
final class SelectModelRunnerWindowListener extends WindowAdapter
{
	/**
	 * Objecte SelectModelRunner associat
	 */
	final SelectModelRunner runner;
	
	SelectModelRunnerWindowListener(SelectModelRunner runner)
	{
		this.runner = runner;
	}

	/**
	 * Tanca l'aplicació en tancar la finestra.
	 */
	public void windowClosing(WindowEvent e)
	{
		System.exit(0);
	}
}
