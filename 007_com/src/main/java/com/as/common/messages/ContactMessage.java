package com.as.common.messages;

import com.as.common.Message;

/** ContactMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ContactMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long projectId;
	private int id;
	private String accountName;
	private String name;

	public long getProjectId()
	{
		return projectId;
	}

	public int getId()
	{
		return id;
	}

	public String getAccountName()
	{
		return accountName;
	}

	public String getName()
	{
		return name;
	}
	public void setId(int id)
	{
		this.id = id;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}
}
