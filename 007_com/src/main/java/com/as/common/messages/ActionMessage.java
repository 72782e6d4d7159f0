package com.as.common.messages;

import com.as.common.Message;
import java.util.Collection;
import java.util.Vector;

/** ActionMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ActionMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean storeBatch;
	private String command;
	private Vector<com.as.common.messages.ActionMessage> children;
	private int requestCode;
	private Collection supplyRecords;
	private Object batchNo;
	private Object batchRef;
	private long batchId;
	private Object assignmentId;
	private Object slipType;

	public Collection getSupplyRecords()
	{
		return supplyRecords;
	}

	public Object getBatchNo()
	{
		return batchNo;
	}

	public Vector<com.as.common.messages.ActionMessage> getChildren()
	{
		return children;
	}

	public void setStoreBatch(boolean storeBatch)
	{
		this.storeBatch = storeBatch;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setChildren(Vector<com.as.common.messages.ActionMessage> children)
	{
		this.children = children;
	}

	public void setRequestCode(int requestCode)
	{
		this.requestCode = requestCode;
	}

	public void setBatchRef(Object batchRef)
	{
		this.batchRef = batchRef;
	}

	public void setBatchId(long batchId)
	{
		this.batchId = batchId;
	}

	public void setAssignmentId(Object assignmentId)
	{
		this.assignmentId = assignmentId;
	}

	public void setSlipType(Object slipType)
	{
		this.slipType = slipType;
	}
}
