package com.as.common.messages;

import java.io.Serializable;

/** Protocol: plain data carried to and from the server, with the fields its callers set and read. */
public class Protocol implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object protocolName;

	public Object getProtocolName()
	{
		return protocolName;
	}
}
