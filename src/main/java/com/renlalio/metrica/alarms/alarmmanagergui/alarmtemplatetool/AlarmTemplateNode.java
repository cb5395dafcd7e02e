/*
 * Tree node for an alarm template: it starts with a fresh AlarmTemplateWrapper bearing the node's
 * name; the setter swaps that wrapper and keeps the summary.
 */
package com.renlalio.metrica.alarms.alarmmanagergui.alarmtemplatetool;

import com.renlalio.metrica.alarms.alarmmanager.common.AlarmTemplateWrapper;
import com.renlalio.metrica.alarms.alarmmanagergui.common.AlarmDocumentNode;

public class AlarmTemplateNode extends AlarmDocumentNode<AlarmTemplateWrapper>
{
	public AlarmTemplateNode(String name)
	{
		super(name, new AlarmTemplateWrapper());
	}

	public void setAlarmTemplateWrapper(AlarmTemplateWrapper wrapper)
	{
		this.wrapper = wrapper;
	}
}
