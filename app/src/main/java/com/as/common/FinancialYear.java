package com.as.common;

/**
 * A company's financial year; the end date is read up to the end of its last day.
 */
public class FinancialYear extends Message implements DateRange
{
	private static final long serialVersionUID = 1L;

	private long id;
	private java.sql.Date startDate;
	private java.sql.Date endDate;
	private String flagMessage;
	private boolean audited;

	public FinancialYear(long id, java.sql.Date startDate, java.sql.Date endDate, String flagMessage, boolean audited)
	{
		this.id = id;
		this.startDate = startDate;
		this.endDate = endDate;
		this.flagMessage = flagMessage;
		this.audited = audited;
	}

	public long getId()
	{
		return id;
	}

	public java.sql.Date getStartDate()
	{
		return startDate;
	}

	public void setStartDate(java.sql.Date startDate)
	{
		this.startDate = startDate;
	}

	public java.sql.Date getEndDate()
	{
		return endDate;
	}

	public void setEndDate(java.sql.Date endDate)
	{
		this.endDate = endDate;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public boolean isAudited()
	{
		return audited;
	}

	/** The year's span as a DateRange: its start date. */
	public java.sql.Date getFromDate()
	{
		return startDate;
	}

	/** The year's span as a DateRange: its end date. */
	public java.sql.Date getToDate()
	{
		return endDate;
	}

	/** A year without an end date is still open (006 PayrollUtils: it matches any year). */
	public boolean isOpenEnded()
	{
		return endDate == null;
	}
	private String status;

	public void setStatus(String status)
	{
		this.status = status;
	}

	/** "W" for the working year, "A" for the others (set from the financial-year replies). */
	public String getStatus()
	{
		return status;
	}
}
