/*
 * Carries a dealer request: a request type and command with a dealer id, items, records, branches
 * and a date range. The sender sets the request type, command and from-date, and the receiver
 * reads those and the remaining fields through getters.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Collection;
import java.util.Vector;

/** DealerDataRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class DealerDataRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private String command;
	/**
	 * Typed Collection, while records and branches are Vectors, so callers of getItems get only
	 * Collection methods without a cast.
	 */
	private Collection items;
	private Vector records;
	private Date toDate;
	private Vector branches;
	private String dealerId;

	public Collection getItems()
	{
		return items;
	}

	public Vector getRecords()
	{
		return records;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public Vector getBranches()
	{
		return branches;
	}

	public String getDealerId()
	{
		return dealerId;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	/**
	 * A String, unlike toDate, which is a java.sql.Date. The two ends of the range are therefore
	 * set and read in different forms.
	 */
	private String fromDate;

	public void setFromDate(String fromDate)
	{
		this.fromDate = fromDate;
	}

	public String getFromDate()
	{
		return fromDate;
	}
}
