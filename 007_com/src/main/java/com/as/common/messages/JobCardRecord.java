package com.as.common.messages;

import com.as.common.ProcessDetail;
import java.io.Serializable;
import java.util.Vector;

/** JobCardRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class JobCardRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector<ProcessDetail> details;
	private Vector rows;
	private Object name;
	private Object processName;
	private Object jobName;

	public Vector<ProcessDetail> getDetails()
	{
		return details;
	}

	public Vector getRows()
	{
		return rows;
	}

	public Object getName()
	{
		return name;
	}

	public Object getProcessName()
	{
		return processName;
	}

	public Object getJobName()
	{
		return jobName;
	}
}
