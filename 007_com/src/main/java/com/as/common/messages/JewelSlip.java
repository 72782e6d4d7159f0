package com.as.common.messages;

import java.io.Serializable;
import java.sql.Date;
import java.util.Vector;

/** JewelSlip: plain data carried to and from the server, with the fields its callers set and read. */
public class JewelSlip implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int ledgerId;
	private Object number;
	private Vector items;
	private Date issueDate;
	private Date date;
	private Object type;
	private Object issueNo;

	public int getLedgerId()
	{
		return ledgerId;
	}

	public Object getNumber()
	{
		return number;
	}

	public Vector getItems()
	{
		return items;
	}

	public Date getIssueDate()
	{
		return issueDate;
	}

	public Date getDate()
	{
		return date;
	}

	public Object getType()
	{
		return type;
	}

	public Object getIssueNo()
	{
		return issueNo;
	}
}
