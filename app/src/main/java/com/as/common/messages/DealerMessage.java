package com.as.common.messages;

import com.as.common.Message;

/** DealerMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DealerMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int dealerId;
	private String name;
	private int status;
	private int stateId;
	private Object code;
	private Object state;
	private int cityId;
	private City city;

	public int getDealerId()
	{
		return dealerId;
	}

	public String getName()
	{
		return name;
	}

	public int getStatus()
	{
		return status;
	}

	public int getStateId()
	{
		return stateId;
	}

	public Object getCode()
	{
		return code;
	}

	public Object getState()
	{
		return state;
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
