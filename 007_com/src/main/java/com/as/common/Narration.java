package com.as.common;

import java.io.Serializable;

/** Narration: plain data carried to and from the server, with the fields its callers set and read. */
public class Narration implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object text;
	private Object type;

	public Object getText()
	{
		return text;
	}

	public Object getType()
	{
		return type;
	}
}
