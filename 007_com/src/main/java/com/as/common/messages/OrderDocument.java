package com.as.common.messages;

import java.io.Serializable;
import java.sql.Date;

/** OrderDocument: plain data carried to and from the server, with the fields its callers set and read. */
public class OrderDocument implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String orderNo;
	private int creditDays;
	private int agentId;
	private String documentType;
	private Object time;
	private Object deliveryInfo;
	private Object lines;
	private Date date;
	private Object partyId;
	private Object remarks;

	public String getOrderNo()
	{
		return orderNo;
	}

	public int getCreditDays()
	{
		return creditDays;
	}

	public int getAgentId()
	{
		return agentId;
	}

	public String getDocumentType()
	{
		return documentType;
	}

	public Object getTime()
	{
		return time;
	}

	public Object getDeliveryInfo()
	{
		return deliveryInfo;
	}

	public Object getLines()
	{
		return lines;
	}

	public Date getDate()
	{
		return date;
	}

	public Object getPartyId()
	{
		return partyId;
	}

	public Object getRemarks()
	{
		return remarks;
	}
}
