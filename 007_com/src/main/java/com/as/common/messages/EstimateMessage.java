package com.as.common.messages;

import com.as.common.Message;

/** EstimateMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class EstimateMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private FlagMessage flagMessage;
	private Object number;
	private long partyId;

	public FlagMessage getFlagMessage()
	{
		return flagMessage;
	}

	public Object getNumber()
	{
		return number;
	}

	public long getPartyId()
	{
		return partyId;
	}
}
