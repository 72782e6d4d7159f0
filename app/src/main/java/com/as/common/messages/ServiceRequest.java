/*
 * Carries a service request to the server as a Message. The caller sets the request type together
 * with a billing id, a paid flag, start and end timestamps and a table id. The receiver reads back
 * the type, the two times and the table id through getters. billingId and paid can only be set
 * here.
 */
package com.as.common.messages;

import com.as.common.Message;

/**
 * Request for a server service selected by requestType (2005 company data, 2007 coordinator data).
 */
public class ServiceRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private int requestType;
	private long billingId;
	private boolean paid;

	public int getRequestType()
	{
		return requestType;
	}

	public void setRequestType(int requestType)
	{
		this.requestType = requestType;
	}

	public void setBillingId(long billingId)
	{
		this.billingId = billingId;
	}

	public void setPaid(boolean paid)
	{
		this.paid = paid;
	}

	/**
	 * Held as java.sql.Timestamp rather than java.util.Date, so fractional seconds travel with the
	 * request. It stays null until setStartTime is called.
	 */
	private java.sql.Timestamp startTime;

	public java.sql.Timestamp getStartTime()
	{
		return startTime;
	}

	public void setStartTime(java.sql.Timestamp startTime)
	{
		this.startTime = startTime;
	}

	private java.sql.Timestamp endTime;

	public java.sql.Timestamp getEndTime()
	{
		return endTime;
	}

	public void setEndTime(java.sql.Timestamp endTime)
	{
		this.endTime = endTime;
	}

	/**
	 * A plain long, so a request that never calls setTableId carries 0 as its table id.
	 */
	private long tableId;

	public long getTableId()
	{
		return tableId;
	}

	public void setTableId(long tableId)
	{
		this.tableId = tableId;
	}
}
