package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** InwardSlipListMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class InwardSlipListMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private java.util.Date slipDate;
	private java.util.Date currentDate;

	private String requestType;
	private Vector slips;

	public Vector getSlips()
	{
		return slips;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public java.util.Date getCurrentDate()
	{
		return currentDate;
	}

	public void setCurrentDate(java.util.Date currentDate)
	{
		this.currentDate = currentDate;
	}

	public java.util.Date getSlipDate()
	{
		return slipDate;
	}

	public void setSlipDate(java.util.Date slipDate)
	{
		this.slipDate = slipDate;
	}
}
