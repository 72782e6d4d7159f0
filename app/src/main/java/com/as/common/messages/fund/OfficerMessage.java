package com.as.common.messages.fund;

import com.as.common.Message;

/** OfficerMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class OfficerMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	private Object id;

	public String getName()
	{
		return name;
	}

	public Object getId()
	{
		return id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setId(Object id)
	{
		this.id = id;
	}

	/** The name (the scheme form's officer lookup lists and matches its rows by their text). */
	@Override
	public String toString()
	{
		return name == null ? "" : name;
	}
}
