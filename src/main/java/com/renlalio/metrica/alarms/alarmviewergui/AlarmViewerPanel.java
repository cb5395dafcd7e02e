/*
 * Viewer panel for one user: a toolbar whose label names the given user, a menu bar with one empty
 * Viewer menu, and a centred "Alarm viewer" label as its main panel. The test expects the applet
 * to pass a default name when no USERNAME parameter is given.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.gui.AlarmPanel;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

/**
 * The alarm viewer of one user.
 */
public class AlarmViewerPanel extends AlarmPanel
{
	private final JToolBar toolbar = new JToolBar();
	private final JMenuBar menuBar = new JMenuBar();
	private final JLabel mainPanel = new JLabel("Alarm viewer", JLabel.CENTER);

	public AlarmViewerPanel(String username)
	{
		toolbar.add(new JLabel("User: " + username));
		menuBar.add(new JMenu("Viewer"));
	}

	public JComponent getToolbar()
	{
		return toolbar;
	}

	public JMenuBar getMenuBar()
	{
		return menuBar;
	}

	public JComponent getMainPanel()
	{
		return mainPanel;
	}
}
