package com.as.common.messages;

import com.as.common.Message;

/** TableActionRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class TableActionRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestKey;
	private Object tableId;

	public void setRequestKey(String requestKey)
	{
		this.requestKey = requestKey;
	}

	public void setTableId(Object tableId)
	{
		this.tableId = tableId;
	}

	private java.sql.Timestamp requestTime;

	public java.sql.Timestamp getRequestTime()
	{
		return requestTime;
	}

	public void setRequestTime(java.sql.Timestamp requestTime)
	{
		this.requestTime = requestTime;
	}

	/** Table the action moves from. */
	private long fromTableId;

	public long getFromTableId()
	{
		return fromTableId;
	}

	public void setFromTableId(long fromTableId)
	{
		this.fromTableId = fromTableId;
	}
}
