/*
 * Shows a small dialog with Viewer, Manager and Exporter buttons that switch an already
 * initialised AlarmApplet between its three panels by calling the matching display method.
 */
package com.renlalio.metrica.alarms.gui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;

final class AlarmAppletTester 
	extends JDialog 
	implements ActionListener
{
	private JButton view     = new JButton("Viewer");
	private JButton manager  = new JButton("Manager");	
	private JButton exporter = new JButton("Exporter");
	private AlarmApplet applet = null;

	/**
	*	The parent will be the applet, which is expected to be already
	*	loaded and initialized.
	*/	
	protected AlarmAppletTester(AlarmApplet app)
	{
		applet = app;

		view.addActionListener(this);
		manager.addActionListener(this);
		exporter.addActionListener(this);

		// Non-modal, so the applet stays usable while the dialog is open.
		setModal(false);
		getContentPane().setLayout(new GridLayout(1, 3));
		getContentPane().add(view);
		getContentPane().add(manager);
		getContentPane().add(exporter);
		pack();
		setLocationRelativeTo(applet);
		setVisible(true);
	}

	/**
	 * The event source is compared with each button in turn; any other source throws
	 * IllegalArgumentException.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		Object src = ae.getSource();

		if (src.equals(view))
		{
			applet.displayAlarmViewer();
		}
		else if (src.equals(manager))
		{
			applet.displayAlarmManager();
		}
		else if (src.equals(exporter))
		{
			applet.displayAlarmExporter();
		}
		else
		{
			throw new IllegalArgumentException();
		}
	}
}
