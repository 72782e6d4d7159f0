package com.as.common;

import java.io.Serializable;

/** ProcessLine: plain data carried to and from the server, with the fields its callers set and read. */
public class ProcessLine implements Serializable, LineRecord
{
	private static final long serialVersionUID = 1L;

	private String mode;
	private long entryId;
	private long jobId;
	private long total;
	private Object amount;
	private boolean excluded;
	private int level;
	private Object rate;
	private long lineId;

	public String getMode()
	{
		return mode;
	}

	public long getEntryId()
	{
		return entryId;
	}

	public long getJobId()
	{
		return jobId;
	}

	public long getTotal()
	{
		return total;
	}

	public Object getAmount()
	{
		return amount;
	}

	public boolean isExcluded()
	{
		return excluded;
	}

	public int getLevel()
	{
		return level;
	}

	public Object getRate()
	{
		return rate;
	}

	public long getLineId()
	{
		return lineId;
	}

	/** LineRecord: the line's job (department) id. */
	public long getItemId()
	{
		return jobId;
	}

	/** LineRecord: the line's mode. */
	public String getType()
	{
		return mode;
	}
}
