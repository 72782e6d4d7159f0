package com.as.common;

import java.io.Serializable;
import java.util.Vector;

/** DetailGroup: plain data carried to and from the server, with the fields its callers set and read. */
public class DetailGroup implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long jobId;
	private Vector lines;
	private long amountId;
	private long itemId;

	public long getJobId()
	{
		return jobId;
	}

	public Vector getLines()
	{
		return lines;
	}

	public long getAmountId()
	{
		return amountId;
	}

	public long getItemId()
	{
		return itemId;
	}
}
