package com.as.common.messages;

import java.io.Serializable;

/** Notice: plain data carried to and from the server, with the fields its callers set and read. */
public class Notice implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object heading;
	private int formatId;
	private int documentType;
	private long accountId;

	public Object getHeading()
	{
		return heading;
	}

	public int getFormatId()
	{
		return formatId;
	}

	public int getDocumentType()
	{
		return documentType;
	}

	public long getAccountId()
	{
		return accountId;
	}

	// the person the notice names (a collection boy, the party goods are issued to): 004's cash book and issue report read them
	private long id;
	private String name;
	private String partyName;

	public long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getPartyName()
	{
		return partyName;
	}
}
