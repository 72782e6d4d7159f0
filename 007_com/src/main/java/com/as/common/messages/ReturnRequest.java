package com.as.common.messages;

import com.as.common.Message;

/** ReturnRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ReturnRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String tableType;
	private Long sequence;

	public void setTableType(String tableType)
	{
		this.tableType = tableType;
	}

	public void setSequence(Long sequence)
	{
		this.sequence = sequence;
	}
}
