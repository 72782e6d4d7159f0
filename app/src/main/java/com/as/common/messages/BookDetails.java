package com.as.common.messages;

import java.io.Serializable;

/** BookDetails: plain data carried to and from the server, with the fields its callers set and read. */
public class BookDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;

	public BookDetails()
	{
	}

	public BookDetails(long id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}
}
