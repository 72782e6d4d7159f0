package com.as.common;

/** BreakTime: plain data carried to and from the server, with the fields its callers set and read. */
public class BreakTime extends Message
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;
	private boolean deletionRequest;
	private String remarks;
	private long startTime;
	private long endTime;
	private String type;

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

	public void setName(String name)
	{
		this.name = name;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}

	public void setType(String type)
	{
		this.type = type;
	}
}
