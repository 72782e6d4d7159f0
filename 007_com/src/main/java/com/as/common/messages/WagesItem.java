package com.as.common.messages;

import java.io.Serializable;

/** WagesItem: plain data carried to and from the server, with the fields its callers set and read. */
public class WagesItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object rate;
	private Object lotId;
	private Object quantity;
	private Object perQuantity;

	public Object getRate()
	{
		return rate;
	}

	public Object getLotId()
	{
		return lotId;
	}

	public Object getQuantity()
	{
		return quantity;
	}

	public Object getPerQuantity()
	{
		return perQuantity;
	}
}
