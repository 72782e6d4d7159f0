/*
 * Carries an inspection record as a message: the inspection date, the employee it concerns, the
 * inspector's name, remarks and a from-to date range.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;

/** InspectionDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class InspectionDetail extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * These fields are java.sql.Date, so callers holding a java.util.Date must convert it before
	 * calling the setters.
	 */
	private Date date;
	private long employeeId;

	private String inspectorName;
	private String remarks;
	/**
	 * fromDate and toDate are kept as given; nothing here checks that one comes before the other.
	 */
	private Date fromDate;
	private Date toDate;

	public Date getFromDate()
	{
		return fromDate;
	}

	public String getInspectorName()
	{
		return inspectorName;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setInspectorName(String inspectorName)
	{
		this.inspectorName = inspectorName;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setEmployeeId(long employeeId)
	{
		this.employeeId = employeeId;
	}
}
