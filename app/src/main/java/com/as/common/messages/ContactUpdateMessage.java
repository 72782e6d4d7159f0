package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ContactUpdateMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ContactUpdateMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector ids;
	private String value;
	private Object requestType;

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public void setRequestType(Object requestType)
	{
		this.requestType = requestType;
	}
}
