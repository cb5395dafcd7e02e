/*
 * Edits one alarm document in a panel made of a name field and a label describing the document's
 * report. setDocument loads a wrapper and a summary, shows the summary as the border title, and
 * sets the changed flag. Typing in the name field then sets that flag to true. getWrapper returns
 * a clone carrying the typed name and leaves the loaded wrapper untouched.
 */
package com.renlalio.metrica.alarms.alarmmanagergui.common;

import com.renlalio.metrica.alarms.alarmmanager.common.AlarmDocumentWrapper;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmDocumentSummary;
import com.renlalio.metrica.alarms.gui.AlarmApplet;
import com.renlalio.metrica.cs.util.MetricaSystemException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Edits one alarm document: its name, and shows its associated report.
 */
public class AlarmDocumentView<W extends AlarmDocumentWrapper<W>> extends JPanel
{
	private final JTextField nameField = new JTextField(20);
	private final JLabel reportLabel = new JLabel();
	private W wrapper;
	private boolean changed;
	/**
	 * Set through setAssociatedReportSelected and used up by the next setDocument call.
	 */
	private boolean associatedReportSelected;

	public AlarmDocumentView()
	{
		add(new JLabel("Name:"));
		add(nameField);
		add(reportLabel);
		nameField.getDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e)
			{
				// Inserts and removes both count as edits; the setText call inside setDocument
				// fires them too, which is why setDocument assigns changed again afterwards.
				changed = true;
			}

			public void removeUpdate(DocumentEvent e)
			{
				changed = true;
			}

			public void changedUpdate(DocumentEvent e)
			{
			}
		});
	}

	public boolean hasChanged()
	{
		return changed;
	}

	/**
	 * The popup chose a report, the applet's current one; the document given next takes it on.
	 */
	public void setAssociatedReportSelected(boolean selected)
	{
		associatedReportSelected = selected;
	}

	public void setDocument(W wrapper, AlarmDocumentSummary summary, boolean changed)
	{
		if (associatedReportSelected)
		{
			// Writes the applet's current report into the incoming wrapper itself, then clears the
			// flag so that only this one document takes the report.
			AlarmApplet applet = AlarmApplet.currentInstance;
			wrapper.setReport(applet.getRepId(), applet.getRepName(), applet.getFolderID());
			associatedReportSelected = false;
		}
		this.wrapper = wrapper;
		setBorder(BorderFactory.createTitledBorder(summary.toString()));
		nameField.setText(wrapper.getName());
		// Only a null report id gives "No report"; for example, id r7, name Weekly errors and
		// folder f2 give "Report: Weekly errors (r7, folder f2)".
		reportLabel.setText(wrapper.getReportId() == null ? "No report"
			: "Report: " + wrapper.getReportName() + " (" + wrapper.getReportId() + ", folder " + wrapper.getFolderID() + ")");
		this.changed = changed;
	}

	public W getWrapper(boolean validate) throws MetricaSystemException
	{
		// Only an empty string fails this check; a name made of spaces passes.
		if (validate && nameField.getText().isEmpty())
		{
			throw new MetricaSystemException("Please enter a name.");
		}
		// The clone carries the new name, and the loaded wrapper keeps its old name until the
		// caller stores the result.
		W result = wrapper._clone();
		result.setName(nameField.getText());
		return result;
	}
}
