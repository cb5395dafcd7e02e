package com.renlalio.metrica.alarms.alarmmanagergui.common;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree of alarm documents under one root.
 */
public class AlarmDocumentTree extends JTree
{
	public AlarmDocumentTree(String rootName)
	{
		super(new DefaultMutableTreeNode(rootName));
	}
}
