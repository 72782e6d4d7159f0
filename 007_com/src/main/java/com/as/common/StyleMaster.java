package com.as.common;

import java.io.Serializable;

/** StyleMaster: plain data carried to and from the server, with the fields its callers set and read. */
public class StyleMaster implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object code;
	private Object status;

	public Object getCode()
	{
		return code;
	}

	public Object getStatus()
	{
		return status;
	}
}
