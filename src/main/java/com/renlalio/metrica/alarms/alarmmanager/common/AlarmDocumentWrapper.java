/*
 * Holds the editable fields of an alarm document: a name, plus a report id, report name and folder
 * that setReport sets together. The self-bound parameter W lets _clone return the concrete
 * subclass without a cast at the call site. Object.clone copies the fields, which are all Strings,
 * so a clone can be renamed without touching the original.
 */
package com.renlalio.metrica.alarms.alarmmanager.common;

/**
 * The content of an alarm template or definition: its name and associated report.
 */
public abstract class AlarmDocumentWrapper<W extends AlarmDocumentWrapper<W>> implements Cloneable
{
	private String name;
	private String reportId;
	private String reportName;
	private String folderID;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getReportId()
	{
		return reportId;
	}

	public String getReportName()
	{
		return reportName;
	}

	public String getFolderID()
	{
		return folderID;
	}

	public void setReport(String id, String name, String folderID)
	{
		reportId = id;
		reportName = name;
		this.folderID = folderID;
	}

	public W _clone()
	{
		try
		{
			// Cloneable is implemented here, so Object.clone does not throw for this class; the
			// unchecked cast relies on every subclass binding W to itself.
			return (W) clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
