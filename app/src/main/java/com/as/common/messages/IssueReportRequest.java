/*
 * Holds the filters for an issue report: department and dept ids, store, issue type, issued-to and
 * item ids, report type and scope, a filter object and a date range, plus slips and records
 * Vectors for the answer. Each method stores or returns one field.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;
import java.util.Vector;

/** IssueReportRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class IssueReportRequest extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * departmentId and deptId are two separate fields, each with its own setter and getter;
	 * setting one leaves the other at 0.
	 */
	private long departmentId;
	private long storeId;
	private String issueType;
	private long deptId;
	private long issuedToId;
	/**
	 * A primitive flag, so a request built without calling setShowCleared reads false.
	 */
	private boolean showCleared;
	private long allocItemId;
	private String reportType;
	/**
	 * The date range uses java.util.Date and is stored without any check of order or null.
	 */
	private Date fromDate;
	private Vector slips;
	private Vector records;
	private Object reportScope;
	private Date toDate;
	private Object filter;

	public Date getFromDate()
	{
		return fromDate;
	}

	public Vector getSlips()
	{
		return slips;
	}

	public Vector getRecords()
	{
		return records;
	}

	public long getDeptId()
	{
		return deptId;
	}

	public Object getReportScope()
	{
		return reportScope;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public long getStoreId()
	{
		return storeId;
	}

	public Object getFilter()
	{
		return filter;
	}

	public String getIssueType()
	{
		return issueType;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setStoreId(long storeId)
	{
		this.storeId = storeId;
	}

	public void setIssueType(String issueType)
	{
		this.issueType = issueType;
	}

	public void setDeptId(long deptId)
	{
		this.deptId = deptId;
	}

	public void setIssuedToId(long issuedToId)
	{
		this.issuedToId = issuedToId;
	}

	public void setAllocItemId(long allocItemId)
	{
		this.allocItemId = allocItemId;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setReportScope(Object reportScope)
	{
		this.reportScope = reportScope;
	}

	public void setFilter(Object filter)
	{
		this.filter = filter;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public boolean isShowCleared()
	{
		return showCleared;
	}

	public void setShowCleared(boolean showCleared)
	{
		this.showCleared = showCleared;
	}
}
