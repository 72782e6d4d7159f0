package com.as.common.messages;

import java.io.Serializable;

/** Notice: plain data carried to and from the server, with the fields its callers set and read. */
public class Notice implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object heading;
	private int formatId;
	private int documentType;
	private Object accountId;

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

	public Object getAccountId()
	{
		return accountId;
	}
}
