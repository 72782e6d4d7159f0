package com.as.common.messages;

import java.util.Vector;

/** Institute: the filters and rows of an institute report (016's charges and fee slip prints read them; FeeMonthMessage is one). */
public class Institute extends InstituteRecord
{
	private static final long serialVersionUID = 1L;
	private String reportType;
	private Vector<Object> records;
	private long yearId;
	private Object option;
	private long classId;

	public Vector<Object> getRecords()
	{
		return records;
	}

	public void setRecords(Vector<Object> records)
	{
		this.records = records;
	}

	public long getYearId()
	{
		return yearId;
	}

	public void setYearId(long yearId)
	{
		this.yearId = yearId;
	}

	public Object getOption()
	{
		return option;
	}

	public void setOption(Object option)
	{
		this.option = option;
	}

	public long getClassId()
	{
		return classId;
	}

	public void setClassId(long classId)
	{
		this.classId = classId;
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
