package com.as.common.messages;

import com.as.common.Message;

/** DiagnoseMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DiagnoseMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String action;
	private long referenceId;
	private Object diagnosis;

	public Object getDiagnosis()
	{
		return diagnosis;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}
}
