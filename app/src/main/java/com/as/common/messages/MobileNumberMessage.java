package com.as.common.messages;

import com.as.common.Message;

/** MobileNumberMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class MobileNumberMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String number;

	public String getNumber()
	{
		return number;
	}

	public void setNumber(String number)
	{
		this.number = number;
	}
}
