package com.as.common.messages;

import com.as.common.Message;

/** HsnMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class HsnMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String rate;
	private String description;
	private String hsnCode;

	public String getHsnCode()
	{
		return hsnCode;
	}

	public void setHsnCode(String hsnCode)
	{
		this.hsnCode = hsnCode;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getRate()
	{
		return rate;
	}

	public void setRate(String rate)
	{
		this.rate = rate;
	}
}
