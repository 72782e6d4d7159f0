/*
 * Detail request: the sender picks a request type, the duplicate and print flags, and filters such
 * as department, group, issue type, order ids, date range and a record id through setters; records
 * and rows can be read but have no setters here.
 */
package com.as.common.messages;

import com.as.common.ChallanItem;
import com.as.common.Message;
import java.util.Date;
import java.util.Vector;

/** DetailRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class DetailRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private boolean duplicateRequest;
	private boolean printRequest;
	/**
	 * items, orderIds and records are raw Vectors, unchecked at compile time, while rows is typed
	 * to ChallanItem.
	 */
	private Vector items;
	private long departmentId;
	private long groupId;
	private String issueType;
	private Vector orderIds;
	/**
	 * fromDate and toDate bound a range, and date is a separate single date; all three hold the
	 * caller's Date reference, so later changes to that object show through.
	 */
	private Date fromDate;
	private Vector records;
	private Vector<ChallanItem> rows;
	private Date toDate;
	/**
	 * receipt has no setter here, so isReceipt is false unless it is set from outside.
	 */
	private boolean receipt;
	private boolean invoiceMode;
	private String reportType;
	/**
	 * id is an Object, distinct from the long recordId below; setting one leaves the other as it
	 * was.
	 */
	private Object id;

	public Date getFromDate()
	{
		return fromDate;
	}

	public Vector getRecords()
	{
		return records;
	}

	public Vector<ChallanItem> getRows()
	{
		return rows;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public boolean isReceipt()
	{
		return receipt;
	}

	public boolean isInvoiceMode()
	{
		return invoiceMode;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public String getIssueType()
	{
		return issueType;
	}

	public String getReportType()
	{
		return reportType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setIssueType(String issueType)
	{
		this.issueType = issueType;
	}

	public void setOrderIds(Vector orderIds)
	{
		this.orderIds = orderIds;
	}

	public void setInvoiceMode(boolean invoiceMode)
	{
		this.invoiceMode = invoiceMode;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setId(Object id)
	{
		this.id = id;
	}

	/** Set by 004 BulkModifyController. */
	private java.util.Date date;

	public java.util.Date getDate()
	{
		return date;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}

	// the job card asked for (004 ConsumptionReport)
	private long recordId;

	public void setRecordId(long recordId)
	{
		// recordId is 0 when this is never called.
		this.recordId = recordId;
	}
}
