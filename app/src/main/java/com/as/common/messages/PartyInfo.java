package com.as.common.messages;

import java.io.Serializable;

/** PartyInfo: the party an invoice is shipped to, as the invoice print reads it (id for the tax rule, name for the line text). */
public class PartyInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long partyId;
	private String partyName;

	public long getPartyId()
	{
		return partyId;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public String getPartyName()
	{
		return partyName;
	}

	public void setPartyName(String partyName)
	{
		this.partyName = partyName;
	}
}
