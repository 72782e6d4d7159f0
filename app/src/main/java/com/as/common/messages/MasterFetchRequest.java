package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** MasterFetchRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class MasterFetchRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector ids;
	private String requestType;

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}
}
