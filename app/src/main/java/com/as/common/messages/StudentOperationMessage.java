package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** StudentOperationMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class StudentOperationMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String operation;
	private Vector<Long> ids;
	private String command;
	private long targetId;
	private Vector items;

	public long getTargetId()
	{
		return targetId;
	}

	/** The operation; where none is set, the command (the Fees Master Record's Delete Fee sends Fee_Delete as its command). */
	public String getOperation()
	{
		return operation != null ? operation : command;
	}

	public Vector getItems()
	{
		return items;
	}

	public void setOperation(String operation)
	{
		this.operation = operation;
	}

	public void setIds(Vector<Long> ids)
	{
		this.ids = ids;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setTargetId(long targetId)
	{
		this.targetId = targetId;
	}
}
