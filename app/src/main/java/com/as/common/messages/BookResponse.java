package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** BookResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class BookResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private String action;
	private Vector data;
	private long itemId;

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setData(Vector data)
	{
		this.data = data;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public String getAction()
	{
		return action;
	}

	public Vector getData()
	{
		return data;
	}
}
