package com.as.common.messages;

import com.as.common.Message;

/** CompanyStatusMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class CompanyStatusMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private long yearId;
	private long userId;

	private boolean active;

	public boolean isActive()
	{
		return active;
	}

	public long getUserId()
	{
		return userId;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	public long getYearId()
	{
		return yearId;
	}

	public void setYearId(long yearId)
	{
		this.yearId = yearId;
	}
}
