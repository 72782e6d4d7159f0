package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** RateUpdateRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class RateUpdateRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector items;
	private String requestType;

	public Vector getItems()
	{
		return items;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	private String oldName;

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public String getOldName()
	{
		return oldName;
	}
}
