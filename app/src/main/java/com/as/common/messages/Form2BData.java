package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** Form2BData: plain data carried to and from the server, with the fields its callers set and read. */
public class Form2BData implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector entries;

	public Vector getEntries()
	{
		return entries;
	}
}
