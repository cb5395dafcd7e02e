/*
 * Document view for alarm definitions, with definition-named versions of the inherited calls: one
 * loads a wrapper and summary, the other returns an edited copy and throws MetricaSystemException
 * on an empty name when validate is true.
 */
package com.renlalio.metrica.alarms.alarmmanagergui.alarmdefinitiontool;

import com.renlalio.metrica.alarms.alarmmanager.common.AlarmDefinitionWrapper;
import com.renlalio.metrica.alarms.alarmmanagergui.common.AlarmDocumentView;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmDocumentSummary;
import com.renlalio.metrica.cs.util.MetricaSystemException;

public class AlarmDefinitionView extends AlarmDocumentView<AlarmDefinitionWrapper>
{
	public void setAlarmDefinition(AlarmDefinitionWrapper wrapper, AlarmDocumentSummary summary, boolean changed)
	{
		setDocument(wrapper, summary, changed);
	}

	public AlarmDefinitionWrapper getAlarmDefinitionWrapper(boolean validate) throws MetricaSystemException
	{
		return getWrapper(validate);
	}
}
