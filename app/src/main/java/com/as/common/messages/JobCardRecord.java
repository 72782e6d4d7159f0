package com.as.common.messages;

import com.as.common.Message;
import com.as.common.ProcessDetail;
import java.io.Serializable;
import java.util.Vector;

/** JobCardRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class JobCardRecord extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector<ProcessDetail> details;
	private Vector rows;
	private Object name;
	private Object processName;
	private String jobName;
	private Vector processes;
	private int unitCount;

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

	public String getJobName()
	{
		return jobName;
	}

	/** The job's processes (ProcessRecord rows: work order, rate, quantity, label, copies). */
	public Vector getProcesses()
	{
		return processes;
	}

	/** The number of units the job makes at a time. */
	public int getUnitCount()
	{
		return unitCount;
	}
}
