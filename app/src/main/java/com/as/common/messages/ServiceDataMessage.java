/*
 * Builds a request for service records. Callers set the request type, ledger, guest, whether
 * closed records are included and a java.sql.Date range, then read the rows back through
 * getRecords.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ServiceDataMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ServiceDataMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private long ledgerId;
	private long guestId;
	private boolean includeClosed;
	private Vector records;

	public Vector getRecords()
	{
		return records;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setGuestId(long guestId)
	{
		this.guestId = guestId;
	}

	/**
	 * includeClosed defaults to false, so a request that never calls this sends false.
	 */
	public void setIncludeClosed(boolean includeClosed)
	{
		this.includeClosed = includeClosed;
	}

	private java.sql.Date fromDate;

	public java.sql.Date getFromDate()
	{
		return fromDate;
	}

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	private java.sql.Date toDate;

	public java.sql.Date getToDate()
	{
		return toDate;
	}

	public void setToDate(java.sql.Date toDate)
	{
		this.toDate = toDate;
	}
}
