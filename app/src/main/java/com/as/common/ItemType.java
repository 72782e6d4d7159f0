package com.as.common;

/** ItemType: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemType extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	private Object status;
	private long id;
	private Object remarks;

	public String getName()
	{
		return name;
	}

	public Object getStatus()
	{
		return status;
	}

	public long getId()
	{
		return id;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	/** = getName (ConsolidateSupplyTable's Type column). */
	public String getTypeName()
	{
		return getName();
	}
}
