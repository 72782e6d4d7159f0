/*
 * A Message for report requests. Some of its fields can be read back through getters, such as
 * ledger, year, month, records and data. Others can only be written, such as report type, key,
 * owner, period, month range, date and remarks. The imported java.util.Date types fromDate and
 * toDate; date names the same class in full.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;
import java.util.Vector;

/** ReportRequestMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ReportRequestMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String remarks;
	private java.util.Date date;

	/**
	 * fromMonth and toMonth are plain ints that default to 0, kept apart from month,
	 * alternateMonth and secondMonth.
	 */
	private int fromMonth;
	private int toMonth;

	private String reportType;
	private String requestType;
	private Vector items;
	private String reportKey;
	private long ownerId;
	private Date fromDate;
	private Date toDate;
	private long departmentId;
	private long employeeId;
	private String reportName;
	private Vector records;
	private long ledgerId;
	private int year;
	private Vector data;
	/**
	 * alternateMonth and secondMonth are Integer, so unlike month they can be null; unboxing a
	 * null one into an int throws NullPointerException.
	 */
	private Integer alternateMonth;
	private int month;
	/**
	 * Has a getter but no setter here, so it stays false unless it is set outside this class's
	 * methods.
	 */
	private boolean cacheOnly;
	private Object pendingCount;
	/**
	 * A long, so getReferenceId returns 0 when setReferenceId was never called.
	 */
	private long referenceId;
	private String holidays;
	private Integer secondMonth;
	private long accountId;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public int getYear()
	{
		return year;
	}

	/**
	 * Returns the same Vector instance last given to setData, not a copy, so changes made through
	 * it show in the message.
	 */
	public Vector getData()
	{
		return data;
	}

	public Vector getRecords()
	{
		return records;
	}

	public Integer getAlternateMonth()
	{
		return alternateMonth;
	}

	public int getMonth()
	{
		return month;
	}

	public boolean isCacheOnly()
	{
		return cacheOnly;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public Object getPendingCount()
	{
		return pendingCount;
	}

	public long getReferenceId()
	{
		return referenceId;
	}

	public String getHolidays()
	{
		return holidays;
	}

	public Integer getSecondMonth()
	{
		return secondMonth;
	}

	public long getEmployeeId()
	{
		return employeeId;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setReportKey(String reportKey)
	{
		this.reportKey = reportKey;
	}

	public void setOwnerId(long ownerId)
	{
		this.ownerId = ownerId;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setEmployeeId(long employeeId)
	{
		this.employeeId = employeeId;
	}

	public void setReportName(String reportName)
	{
		this.reportName = reportName;
	}

	public void setRecords(Vector records)
	{
		this.records = records;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setYear(int year)
	{
		this.year = year;
	}

	public void setMonth(int month)
	{
		this.month = month;
	}

	public void setFromMonth(int fromMonth)
	{
		this.fromMonth = fromMonth;
	}

	public void setToMonth(int toMonth)
	{
		this.toMonth = toMonth;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setData(Vector data)
	{
		this.data = data;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}
}
