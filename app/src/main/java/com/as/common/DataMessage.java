package com.as.common;

/** DataMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DataMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object key;
	private String data;

	public Object getKey()
	{
		return key;
	}

	public String getData()
	{
		return data;
	}
}
