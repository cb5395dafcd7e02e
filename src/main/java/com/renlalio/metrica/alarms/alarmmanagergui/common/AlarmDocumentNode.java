/*
 * Tree node whose user object is an AlarmDocumentSummary, so the tree shows the summary's name.
 * The node is paired with a wrapper whose name the constructor sets to the same string. Subclasses
 * can replace the wrapper through the protected field; the summary stays as it was.
 */
package com.renlalio.metrica.alarms.alarmmanagergui.common;

import com.renlalio.metrica.alarms.alarmmanager.common.AlarmDocumentWrapper;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmDocumentSummary;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree node holding an alarm document's summary and its wrapper.
 */
public class AlarmDocumentNode<W extends AlarmDocumentWrapper<W>> extends DefaultMutableTreeNode
{
	protected W wrapper;

	public AlarmDocumentNode(String name, W wrapper)
	{
		super(new AlarmDocumentSummary(name));
		wrapper.setName(name);
		this.wrapper = wrapper;
	}

	public AlarmDocumentSummary getAlarmDocumentSummary()
	{
		return (AlarmDocumentSummary) getUserObject();
	}

	public W getWrapper()
	{
		return wrapper;
	}
}
