package com.as.common.messages;

import com.as.common.Message;

/** EwayBillRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class EwayBillRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String command;
	private String ewayNo;

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setEwayNo(String ewayNo)
	{
		this.ewayNo = ewayNo;
	}
}
