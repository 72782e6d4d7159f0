package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** DataSaveMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DataSaveMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object value;
	private Vector ids;

	public Object getValue()
	{
		return value;
	}

	public Vector getIds()
	{
		return ids;
	}
}
