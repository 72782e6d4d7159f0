package com.as.common;

import java.io.Serializable;

/** RecordEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class RecordEntry extends com.as.common.Message
{
	private long recordId;

	private static final long serialVersionUID = 1L;

	private Object id;

	public Object getId()
	{
		return id;
	}

	public long getRecordId()
	{
		return recordId;
	}
}
