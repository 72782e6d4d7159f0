package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** DeleteRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class DeleteRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector<Long> idList;
	private String requestType;
	private boolean directPrintRequest;
	private String action;
	private Object recordId;

	public void setIdList(Vector<Long> idList)
	{
		this.idList = idList;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setDirectPrintRequest(boolean directPrintRequest)
	{
		this.directPrintRequest = directPrintRequest;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setRecordId(Object recordId)
	{
		this.recordId = recordId;
	}
}
