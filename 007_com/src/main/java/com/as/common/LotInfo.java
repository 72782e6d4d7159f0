package com.as.common;

import java.io.Serializable;

/** LotInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class LotInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long lotId;
	private long jobId;
	private Object lotName;
	private Object lotTag;
	private java.sql.Date lotDate;
	private String logoKey;
	private Object remarks;

	public long getLotId()
	{
		return lotId;
	}

	public long getJobId()
	{
		return jobId;
	}

	public Object getLotName()
	{
		return lotName;
	}

	public Object getLotTag()
	{
		return lotTag;
	}

	public java.sql.Date getLotDate()
	{
		return lotDate;
	}

	public String getLogoKey()
	{
		return logoKey;
	}

	public Object getRemarks()
	{
		return remarks;
	}
}
