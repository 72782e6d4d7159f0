package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** AsstRemarksMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AsstRemarksMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector items;
	private String requestType;
	private String remarks;

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}
}
