/*
 * Declares the menu bar, toolbar and main panel that AlarmApplet swaps in.
 */
package com.renlalio.metrica.alarms.gui;

import javax.swing.JComponent;
import javax.swing.JMenuBar;

public abstract class AlarmPanel
{
	public abstract JComponent getToolbar();

	public abstract JMenuBar getMenuBar();

	public abstract JComponent getMainPanel();
}
