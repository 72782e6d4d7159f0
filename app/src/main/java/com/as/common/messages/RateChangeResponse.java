package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** RateChangeResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class RateChangeResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector entries;
	private Object key;

	public Vector getEntries()
	{
		return entries;
	}

	public Object getKey()
	{
		return key;
	}
}
