package com.as.common.messages;

import com.as.common.Message;

/** SupportGuysMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SupportGuysMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String email;
	private String mobile;
	private String name;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getMobile()
	{
		return mobile;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}
}
