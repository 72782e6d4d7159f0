package com.as.common.messages;

import com.as.common.Message;

/** FeedbackRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class FeedbackRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long personId;
	private int type;

	public long getPersonId()
	{
		return personId;
	}

	public void setPersonId(long personId)
	{
		this.personId = personId;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}
}
