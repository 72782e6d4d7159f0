package com.as.common.messages.crm;

import com.as.common.Message;

/** CollectionTimeMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class CollectionTimeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long recordId;
	private java.sql.Time time;

	public void setTime(java.sql.Time time)
	{
		this.time = time;
	}
	public void setRecordId(long recordId)
	{
		this.recordId = recordId;
	}
}
