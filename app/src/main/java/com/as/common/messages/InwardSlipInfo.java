package com.as.common.messages;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/** InwardSlipInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class InwardSlipInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector items;
	private Date slipDate;
	private long slipId;
	private String slipNo;
	private long partyId;

	public Vector getItems()
	{
		return items;
	}

	public Date getSlipDate()
	{
		return slipDate;
	}

	public long getSlipId()
	{
		return slipId;
	}

	public String getSlipNo()
	{
		return slipNo;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}
}
