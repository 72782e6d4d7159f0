package com.as.common.messages;

import com.as.common.Message;
import java.util.Collection;
import java.util.Vector;

/** ListRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ListRequest extends Message
{
	private static final long serialVersionUID = 1L;
	private String oldName;

	private String requestType;
	private String prefix;
	private String action;
	private Vector items;
	private Collection results;
	private long targetId;

	public Collection getResults()
	{
		return results;
	}

	public Vector getItems()
	{
		return items;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setTargetId(long targetId)
	{
		this.targetId = targetId;
	}

	public String getOldName()
	{
		return oldName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}
}
