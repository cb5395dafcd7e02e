/*
 * Document view for alarm templates, with template-named versions of the inherited calls: one
 * loads a wrapper and summary, the other returns an edited copy and throws MetricaSystemException
 * on an empty name when validate is true.
 */
package com.renlalio.metrica.alarms.alarmmanagergui.alarmtemplatetool;

import com.renlalio.metrica.alarms.alarmmanager.common.AlarmTemplateWrapper;
import com.renlalio.metrica.alarms.alarmmanagergui.common.AlarmDocumentView;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmDocumentSummary;
import com.renlalio.metrica.cs.util.MetricaSystemException;

public class AlarmTemplateView extends AlarmDocumentView<AlarmTemplateWrapper>
{
	public void setAlarmTemplate(AlarmTemplateWrapper wrapper, AlarmDocumentSummary summary, boolean changed)
	{
		setDocument(wrapper, summary, changed);
	}

	public AlarmTemplateWrapper getAlarmTemplateWrapper(boolean validate) throws MetricaSystemException
	{
		return getWrapper(validate);
	}
}
