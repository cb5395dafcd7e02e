/*
 * Document tree whose root node is labelled "Alarm Definitions".
 */
package com.renlalio.metrica.alarms.alarmmanagergui.alarmdefinitiontool;

import com.renlalio.metrica.alarms.alarmmanagergui.common.AlarmDocumentTree;

public class AlarmDefinitionTree extends AlarmDocumentTree
{
	public AlarmDefinitionTree()
	{
		super("Alarm Definitions");
	}
}
