package com.as.common.messages;

import com.as.common.Message;
import java.util.List;

/** DataResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class DataResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Object requestKey;
	private List<?> data;

	public Object getRequestKey()
	{
		return requestKey;
	}

	public List<?> getData()
	{
		return data;
	}
}
