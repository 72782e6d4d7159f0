package com.as.common.messages;

import com.as.common.Location;
import java.io.Serializable;

/** PartRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class PartRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object csAmount;
	private Object tagNo;
	private Object msAmount;
	private Object name;
	private Location location;
	private long status;
	private long currencyId;

	public Object getCsAmount()
	{
		return csAmount;
	}

	public Object getTagNo()
	{
		return tagNo;
	}

	public Object getMsAmount()
	{
		return msAmount;
	}

	public Object getName()
	{
		return name;
	}

	public Location getLocation()
	{
		return location;
	}

	public long getStatus()
	{
		return status;
	}

	public long getCurrencyId()
	{
		return currencyId;
	}
}
