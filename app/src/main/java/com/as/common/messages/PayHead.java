package com.as.common.messages;

import java.io.Serializable;

/** PayHead: plain data carried to and from the server, with the fields its callers set and read. */
public class PayHead implements Serializable
{
	private static final long serialVersionUID = 1L;

	private boolean earning;
	private String name;

	public boolean isEarning()
	{
		return earning;
	}

	public String getName()
	{
		return name;
	}
}
