/*
 * Definition wrapper; binding W to itself makes _clone return AlarmDefinitionWrapper.
 */
package com.renlalio.metrica.alarms.alarmmanager.common;

public class AlarmDefinitionWrapper extends AlarmDocumentWrapper<AlarmDefinitionWrapper>
{
}
