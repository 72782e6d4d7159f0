package com.as.common;

import java.io.Serializable;

/** TaxInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;
	private int rate;

	public long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public int getRate()
	{
		return rate;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setRate(int rate)
	{
		this.rate = rate;
	}
}
