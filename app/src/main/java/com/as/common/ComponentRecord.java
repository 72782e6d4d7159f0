package com.as.common;

import java.io.Serializable;

/** ComponentRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ComponentRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object condition;
	private Object barcode;
	private long partId;
	private long locationId;
	private int type;
	private Object remarks;

	public Object getCondition()
	{
		return condition;
	}

	public Object getBarcode()
	{
		return barcode;
	}

	public long getPartId()
	{
		return partId;
	}

	public long getLocationId()
	{
		return locationId;
	}

	public int getType()
	{
		return type;
	}

	public Object getRemarks()
	{
		return remarks;
	}
}
