package com.as.common;

import java.io.Serializable;

/** AuditRow: plain data carried to and from the server, with the fields its callers set and read. */
public class AuditRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String account;
	private int level;
	private String name;
	private Object mode;

	public void setAccount(String account)
	{
		this.account = account;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setMode(Object mode)
	{
		this.mode = mode;
	}

	private long jobId;
	private long lineId;

	public AuditRow()
	{
	}

	/** An audit row of this job (batch) and line. */
	public AuditRow(long jobId, long lineId)
	{
		this.jobId = jobId;
		this.lineId = lineId;
	}

	public long getJobId()
	{
		return jobId;
	}

	public long getLineId()
	{
		return lineId;
	}
}
