package com.renlalio.metrica.alarms.alarmmanagergui;

/**
 * Hands on the alarm manager built last.
 */
public class AlarmManagerApp
{
	static AlarmManagerPanel frame = null;

	public static AlarmManagerPanel getFrame()
	{
		return frame;
	}
}
