package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** LeaveBatch: plain data carried to and from the server, with the fields its callers set and read. */
public class LeaveBatch extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector leaves;
	private long formId;
	private String action;

	public void setLeaves(Vector leaves)
	{
		this.leaves = leaves;
	}

	public void setFormId(long formId)
	{
		this.formId = formId;
	}

	public void setAction(String action)
	{
		this.action = action;
	}
}
