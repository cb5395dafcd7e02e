/*
 * Template wrapper; binding W to itself makes _clone return AlarmTemplateWrapper.
 */
package com.renlalio.metrica.alarms.alarmmanager.common;

public class AlarmTemplateWrapper extends AlarmDocumentWrapper<AlarmTemplateWrapper>
{
}
