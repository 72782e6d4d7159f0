package com.as.common.messages;

import java.io.Serializable;

/** LabourRate: plain data carried to and from the server, with the fields its callers set and read. */
public class LabourRate implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long lotTypeId;
	private long jobId;
	private long slabId;
	private long employeeId;

	public long getLotTypeId()
	{
		return lotTypeId;
	}

	public long getJobId()
	{
		return jobId;
	}

	public long getSlabId()
	{
		return slabId;
	}

	public long getEmployeeId()
	{
		return employeeId;
	}
}
