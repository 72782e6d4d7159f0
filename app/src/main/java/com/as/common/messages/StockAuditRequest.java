package com.as.common.messages;

import com.as.common.Message;

/** StockAuditRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class StockAuditRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long storeId;
	private String requestType;

	public void setStoreId(long storeId)
	{
		this.storeId = storeId;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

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
