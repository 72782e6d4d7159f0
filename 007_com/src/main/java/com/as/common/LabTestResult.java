package com.as.common;

import java.io.Serializable;
import java.sql.Date;

/** LabTestResult: plain data carried to and from the server, with the fields its callers set and read. */
public class LabTestResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int rows;
	private long appointmentId;
	private Date resultDate;
	private Object rangeTo;
	private String testName;
	private int reportedBy;
	private Object rangeFrom;
	private Object patientId;
	private Object detail;
	private long itemId;
	private String result;
	private Object value;

	public long getAppointmentId()
	{
		return appointmentId;
	}

	public Date getResultDate()
	{
		return resultDate;
	}

	public Object getRangeTo()
	{
		return rangeTo;
	}

	public String getTestName()
	{
		return testName;
	}

	public int getReportedBy()
	{
		return reportedBy;
	}

	public Object getRangeFrom()
	{
		return rangeFrom;
	}

	public Object getPatientId()
	{
		return patientId;
	}

	public int getRows()
	{
		return rows;
	}

	public Object getDetail()
	{
		return detail;
	}

	public long getItemId()
	{
		return itemId;
	}

	public String getResult()
	{
		return result;
	}

	public Object getValue()
	{
		return value;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}
}
