package com.as.common.messages;

import com.as.common.Message;

/** AgentMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AgentMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object deliveryMode;
	private int transportId;
	private Object ledgerId;
	private int cityId;
	private City city;

	public Object getDeliveryMode()
	{
		return deliveryMode;
	}

	public int getTransportId()
	{
		return transportId;
	}

	public Object getLedgerId()
	{
		return ledgerId;
	}

	public int getCityId()
	{
		return cityId;
	}

	public City getCity()
	{
		return city;
	}
}
