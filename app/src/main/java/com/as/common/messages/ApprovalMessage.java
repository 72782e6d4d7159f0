package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ApprovalMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ApprovalMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector documents;
	private String approvalType;

	public Vector getDocuments()
	{
		return documents;
	}

	public void setDocuments(Vector documents)
	{
		this.documents = documents;
	}

	public void setApprovalType(String approvalType)
	{
		this.approvalType = approvalType;
	}
}
