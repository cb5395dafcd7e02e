/*
 * Tabbed pane of document trees; getSelectedTree assumes each tab is a scroll pane wrapping an
 * AlarmDocumentTree, and the casts fail otherwise.
 */
package com.renlalio.metrica.alarms.alarmmanagergui;

import com.renlalio.metrica.alarms.alarmmanagergui.common.AlarmDocumentTree;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * One tab a tree of alarm documents.
 */
public class AlarmTreeView extends JTabbedPane
{
	public AlarmDocumentTree getSelectedTree()
	{
		return (AlarmDocumentTree) ((JScrollPane) getSelectedComponent()).getViewport().getView();
	}
}
