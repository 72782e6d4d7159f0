/*
 * Describes an academic year by name, date range and current/active flags, and extends FeeYear so
 * it can be passed wherever a FeeYear is taken. getYearName returns the same value as getName, so
 * setName changes both.
 */
package com.as.common.messages;

import com.as.common.Message;

/** AcademicYearMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AcademicYearMessage extends FeeYear
{
	private static final long serialVersionUID = 1L;

	private boolean current;
	private String name;
	private boolean active;
	/**
	 * java.sql.Date is the JDBC type for a calendar day, so fromDate and toDate hold days rather
	 * than instants.
	 */
	private java.sql.Date fromDate;
	private java.sql.Date toDate;
	/**
	 * id is a boxed Long and may be null, unlike the primitive yearId, which has no setter here
	 * and so reads 0 unless filled another way.
	 */
	private Long id;
	private long yearId;

	public boolean isCurrent()
	{
		return current;
	}

	public java.sql.Date getFromDate()
	{
		return fromDate;
	}

	public String getName()
	{
		return name;
	}

	public boolean isActive()
	{
		return active;
	}

	public java.sql.Date getToDate()
	{
		return toDate;
	}

	public Long getId()
	{
		return id;
	}

	public long getYearId()
	{
		return yearId;
	}

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(java.sql.Date toDate)
	{
		this.toDate = toDate;
	}

	public void setCurrent(boolean current)
	{
		this.current = current;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	/** = getName (the fee reports' year column). */
	public String getYearName()
	{
		return getName();
	}
}
