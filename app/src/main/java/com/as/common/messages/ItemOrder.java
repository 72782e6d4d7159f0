package com.as.common.messages;

import java.io.Serializable;

/** ItemOrder: an order as AppCache2.getOrderCache keeps it (by id and order key), with the flag set on it. */
public class ItemOrder implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String orderKey;
	private long flag_id;
	private String flagMessage;

	public String getOrderKey()
	{
		return orderKey;
	}

	public void setOrderKey(String orderKey)
	{
		this.orderKey = orderKey;
	}

	public long getFlag_id()
	{
		return flag_id;
	}

	public void setFlag_id(long flag_id)
	{
		this.flag_id = flag_id;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}
}
