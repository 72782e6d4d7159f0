package com.as.common.messages;

import com.as.common.Message;

/** ChargesRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ChargesRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private Object personId;

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setPersonId(Object personId)
	{
		this.personId = personId;
	}
}
