package com.as.common.messages;

import com.as.common.Message;

/** HolidayRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class HolidayRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestKey;
	private boolean all;

	public void setRequestKey(String requestKey)
	{
		this.requestKey = requestKey;
	}

	public void setAll(boolean all)
	{
		this.all = all;
	}
}
