/*
 * Document tree whose root node is labelled "Alarm Templates".
 */
package com.renlalio.metrica.alarms.alarmmanagergui.alarmtemplatetool;

import com.renlalio.metrica.alarms.alarmmanagergui.common.AlarmDocumentTree;

public class AlarmTemplateTree extends AlarmDocumentTree
{
	public AlarmTemplateTree()
	{
		super("Alarm Templates");
	}
}
