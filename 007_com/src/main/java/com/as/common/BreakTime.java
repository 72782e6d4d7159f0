package com.as.common;

/** BreakTime: plain data carried to and from the server, with the fields its callers set and read. */
public class BreakTime extends Message
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;
	private boolean deletionRequest;

	public long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}
}
