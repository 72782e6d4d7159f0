package com.as.common;

import java.io.Serializable;

/** PiTarget: plain data carried to and from the server, with the fields its callers set and read. */
public class PiTarget implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object key;

	public Object getKey()
	{
		return key;
	}
}
