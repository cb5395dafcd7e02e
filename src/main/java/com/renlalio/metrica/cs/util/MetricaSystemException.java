/*
 * Checked exception carrying only a message, such as the view's name check.
 */
package com.renlalio.metrica.cs.util;

public class MetricaSystemException extends Exception
{
	public MetricaSystemException(String message)
	{
		super(message);
	}
}
