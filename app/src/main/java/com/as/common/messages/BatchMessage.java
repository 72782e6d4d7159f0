package com.as.common.messages;

import com.as.common.Message;

/** BatchMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String command;
	private long batchId;

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setBatchId(long batchId)
	{
		this.batchId = batchId;
	}
}
