package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/**
 * Asks for or forwards meetings (request key names the action).
 */
public class MeetingRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private java.sql.Date toDate;

	private java.sql.Date fromDate;

	private String requestKey;
	private Vector data;
	private String requestType;

	public String getRequestKey()
	{
		return requestKey;
	}

	public void setRequestKey(String requestKey)
	{
		this.requestKey = requestKey;
	}

	public void setData(Vector data)
	{
		this.data = data;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(java.sql.Date toDate)
	{
		this.toDate = toDate;
	}
}
