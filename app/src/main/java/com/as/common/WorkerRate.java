package com.as.common;

import java.io.Serializable;

/** WorkerRate: plain data carried to and from the server, with the fields its callers set and read. */
public class WorkerRate implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long jobId;
	private int styleId;
	private long typeId;
	private long itemId;
	private Object amount;
	private Object rate;

	public long getJobId()
	{
		return jobId;
	}

	public int getStyleId()
	{
		return styleId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getAmount()
	{
		return amount;
	}

	public Object getRate()
	{
		return rate;
	}
}
