package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** Institute: plain data carried to and from the server, with the fields its callers set and read. */
public class Institute implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String reportType;
	private Vector records;
	private int yearId;
	private Object option;
	private int classId;

	public Vector getRecords()
	{
		return records;
	}

	public int getYearId()
	{
		return yearId;
	}

	public Object getOption()
	{
		return option;
	}

	public int getClassId()
	{
		return classId;
	}

	public String getReportType()
	{
		return reportType;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}
}
