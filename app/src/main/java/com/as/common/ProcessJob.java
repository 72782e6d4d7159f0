package com.as.common;

import java.io.Serializable;

/** ProcessJob: plain data carried to and from the server, with the fields its callers set and read. */
public class ProcessJob implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long jobId;
	private String kind;
	private long level;

	public long getJobId()
	{
		return jobId;
	}

	public String getKind()
	{
		return kind;
	}

	public long getLevel()
	{
		return level;
	}
}
