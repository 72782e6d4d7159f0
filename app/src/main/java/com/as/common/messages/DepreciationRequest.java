package com.as.common.messages;

import com.as.common.Message;

/** DepreciationRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class DepreciationRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private java.sql.Date fromDate;
	private java.sql.Date toDate;

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(java.sql.Date toDate)
	{
		this.toDate = toDate;
	}
}
