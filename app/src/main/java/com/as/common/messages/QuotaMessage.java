package com.as.common.messages;

import com.as.common.Message;

/** QuotaMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class QuotaMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;

	public Long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	/** The quota's name (= its name). */
	public String getQuotaName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
