package com.as.common;

/** GroupInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupInfo extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	private boolean modifyRequest;
	private Object c;

	public String getName()
	{
		return name;
	}

	public Object c()
	{
		return c;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}
}
