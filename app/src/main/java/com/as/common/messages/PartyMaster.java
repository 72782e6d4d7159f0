package com.as.common.messages;

import com.as.common.Message;

/** PartyMaster: plain data carried to and from the server, with the fields its callers set and read. */
public class PartyMaster extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String address;

	public String getName()
	{
		return name;
	}

	public String getAddress()
	{
		return address;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
