/*
 * Reports an exception by showing its message in a modal error dialog owned by the applet's parent
 * frame; the exception is not rethrown.
 */
package com.renlalio.metrica.alarms.alarmmanagergui.util;

import com.renlalio.metrica.alarms.gui.AlarmApplet;

import javax.swing.JOptionPane;

public class ExceptionHandler
{
	/**
	 * Tells the user the exception's message.
	 */
	public static void recoverableException(Exception e)
	{
		JOptionPane.showMessageDialog(AlarmApplet.getParentFrame(), e.getMessage(), "Error",
									  JOptionPane.ERROR_MESSAGE);
	}
}
