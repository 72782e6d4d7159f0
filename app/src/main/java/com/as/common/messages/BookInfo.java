package com.as.common.messages;

import java.io.Serializable;

/** BookInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class BookInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object id;
	private String name;

	public BookInfo()
	{
	}

	/** A sale book: its ledger id and name. */
	public BookInfo(Object id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public Object getId()
	{
		return id;
	}
}
