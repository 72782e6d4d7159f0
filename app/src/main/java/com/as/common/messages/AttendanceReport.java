/*
 * A request Message that sends attendance data to the server: a Vector of AttendanceRecord rows
 * plus raw data and item Vectors, together with an action, request and message types, a deletion
 * flag, deduction minutes, an amount, a reason and a date. The class has only setters. Each Vector
 * is kept by reference, so changes the caller makes afterwards show in the message.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** AttendanceReport: plain data carried to and from the server, with the fields its callers set and read. */
public class AttendanceReport extends Message
{
	private static final long serialVersionUID = 1L;
	private java.math.BigDecimal amount;
	private String reason;

	private java.util.Date date;

	private Vector data;
	private String action;
	private boolean deletionRequest;
	/**
	 * Typed to AttendanceRecord, unlike data and items, which are raw Vectors that take any
	 * element.
	 */
	private Vector<AttendanceRecord> records;
	private Object companyId;
	private String requestType;
	private String messageType;
	private Vector items;
	/**
	 * A BigDecimal, so deductions can hold fractional minutes, for example 7.5; it stays null
	 * until set.
	 */
	private BigDecimal deductionMinutes;

	public void setData(Vector data)
	{
		this.data = data;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setRecords(Vector<AttendanceRecord> records)
	{
		this.records = records;
	}

	public void setCompanyId(Object companyId)
	{
		this.companyId = companyId;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setMessageType(String messageType)
	{
		this.messageType = messageType;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setDeductionMinutes(BigDecimal deductionMinutes)
	{
		this.deductionMinutes = deductionMinutes;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}

	public void setReason(String reason)
	{
		this.reason = reason;
	}

	public void setAmount(java.math.BigDecimal amount)
	{
		this.amount = amount;
	}
}
