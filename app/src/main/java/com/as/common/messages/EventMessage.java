/*
 * Carries an event query: a request type, the staff, ticket type and company as int ids, and a
 * from/to date range.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;

/** EventMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class EventMessage extends Message
{
	private static final long serialVersionUID = 1L;
	/**
	 * Both dates are java.util.Date objects held by reference; no setter here compares toDate with
	 * fromDate.
	 */
	private Date toDate;

	private String requestType;
	private int staffId;
	private int ticketType;
	private int companyId;
	private Date fromDate;

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setStaffId(int staffId)
	{
		this.staffId = staffId;
	}

	public void setTicketType(int ticketType)
	{
		this.ticketType = ticketType;
	}

	public void setCompanyId(int companyId)
	{
		this.companyId = companyId;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}
}
