package com.as.common;

/** GroupInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupInfo extends Message
{
	private static final long serialVersionUID = 1L;

	private Object name;
	private boolean modifyRequest;

	public Object getName()
	{
		return name;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}
}
