/*
 * Tree node for an alarm definition: it starts with a fresh AlarmDefinitionWrapper bearing the
 * node's name; the setter swaps that wrapper and keeps the summary.
 */
package com.renlalio.metrica.alarms.alarmmanagergui.alarmdefinitiontool;

import com.renlalio.metrica.alarms.alarmmanager.common.AlarmDefinitionWrapper;
import com.renlalio.metrica.alarms.alarmmanagergui.common.AlarmDocumentNode;

public class AlarmDefinitionNode extends AlarmDocumentNode<AlarmDefinitionWrapper>
{
	public AlarmDefinitionNode(String name)
	{
		super(name, new AlarmDefinitionWrapper());
	}

	public void setAlarmDefinitionWrapper(AlarmDefinitionWrapper wrapper)
	{
		this.wrapper = wrapper;
	}
}
