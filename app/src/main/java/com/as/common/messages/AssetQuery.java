package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;

/** AssetQuery: plain data carried to and from the server, with the fields its callers set and read. */
public class AssetQuery extends Message
{
	private static final long serialVersionUID = 1L;

	private Date fromDate;
	private String requestType;
	private Date toDate;

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}
}
