package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** InwardSlipListMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class InwardSlipListMessage extends Message
{
	private static final long serialVersionUID = 1L;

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
}
