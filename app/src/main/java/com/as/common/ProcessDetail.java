package com.as.common;

import java.io.Serializable;

/** ProcessDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class ProcessDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object jobRate;
	private Object id;
	private Object jobName;
	private long quantity;

	public Object getJobRate()
	{
		return jobRate;
	}

	public Object getId()
	{
		return id;
	}

	public Object getJobName()
	{
		return jobName;
	}

	public long getQuantity()
	{
		return quantity;
	}
}
