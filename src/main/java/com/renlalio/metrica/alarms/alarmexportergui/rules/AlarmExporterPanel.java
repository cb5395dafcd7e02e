/*
 * Alarm exporter panel: it gives the AlarmPanel getters a toolbar holding one Exporter label, a
 * menu bar with one empty Exporter menu, and a centred "Alarm exporter" label as its main panel.
 * Each getter returns the same component on every call.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules;

import com.renlalio.metrica.alarms.gui.AlarmPanel;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

/**
 * The alarm exporter.
 */
public class AlarmExporterPanel extends AlarmPanel
{
	private final JToolBar toolbar = new JToolBar();
	private final JMenuBar menuBar = new JMenuBar();
	private final JLabel mainPanel = new JLabel("Alarm exporter", JLabel.CENTER);

	public AlarmExporterPanel()
	{
		toolbar.add(new JLabel("Exporter"));
		menuBar.add(new JMenu("Exporter"));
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
