package com.as.common;

import java.io.Serializable;

/**
 * AuditRow: a job row of a process (its job, line, level and kind), as the production forms offer it in
 * their job lists; the issue slip reads the picked row as a lot record (its job id and job level).
 */
public class AuditRow extends LotRecord implements Serializable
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

	/** The job's name, as the job list shows it. */
	public String getName()
	{
		return name;
	}

	public String getAccount()
	{
		return account;
	}

	public int getLevel()
	{
		return level;
	}

	public Object getMode()
	{
		return mode;
	}

	/** The row's level is the job level of the lot record. */
	@Override
	public long getJobLevel()
	{
		return level;
	}
}
