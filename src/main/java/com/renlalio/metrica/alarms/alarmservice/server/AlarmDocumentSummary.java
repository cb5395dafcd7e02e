package com.renlalio.metrica.alarms.alarmservice.server;

/**
 * An alarm template or definition as the alarm service lists it.
 */
public class AlarmDocumentSummary
{
	private final String name;

	public AlarmDocumentSummary(String name)
	{
		this.name = name;
	}

	public String toString()
	{
		return name;
	}
}
