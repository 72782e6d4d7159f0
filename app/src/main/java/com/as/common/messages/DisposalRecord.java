package com.as.common.messages;

import java.io.Serializable;

/** DisposalRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class DisposalRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int salvaged;
	private long partId;

	public int getSalvaged()
	{
		return salvaged;
	}

	public long getPartId()
	{
		return partId;
	}
}
