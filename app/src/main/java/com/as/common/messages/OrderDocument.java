/*
 * Holds one order as a serializable record: its number, type, date and time, party, agent, credit
 * days and remarks, its lines as a Vector, and an OtherDetails with the dispatch and transport
 * fields. Getters return the stored objects themselves, not copies.
 */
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
	private OtherDetails deliveryInfo;
	private java.util.Vector lines;
	/**
	 * A java.sql.Date, so only the day is meant here; the time of day is kept apart in time.
	 */
	private Date date;
	private long partyId;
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

	public OtherDetails getDeliveryInfo()
	{
		return deliveryInfo;
	}

	public java.util.Vector getLines()
	{
		return lines;
	}

	public Date getDate()
	{
		return date;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public Object getRemarks()
	{
		return remarks;
	}
}
