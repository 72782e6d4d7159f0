package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** WholesaleMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class WholesaleMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	private Vector items;
	private BigDecimal fineWeight;
	private String type;
	private long issueId;
	private Object issueDate;
	private Object slipNo;
	private Object issueNo;
	private Object partyId;

	public Object getIssueDate()
	{
		return issueDate;
	}

	public Object getSlipNo()
	{
		return slipNo;
	}

	public long getIssueId()
	{
		return issueId;
	}

	public Object getIssueNo()
	{
		return issueNo;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setFineWeight(BigDecimal fineWeight)
	{
		this.fineWeight = fineWeight;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setIssueId(long issueId)
	{
		this.issueId = issueId;
	}

	public void setPartyId(Object partyId)
	{
		this.partyId = partyId;
	}
}
