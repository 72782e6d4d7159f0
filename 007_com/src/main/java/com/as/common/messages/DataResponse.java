package com.as.common.messages;

import com.as.common.Message;

/** DataResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class DataResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Object requestKey;
	private Object data;

	public Object getRequestKey()
	{
		return requestKey;
	}

	public Object getData()
	{
		return data;
	}
}
