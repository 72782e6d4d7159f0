/*
 * Describes a job within a process, with its lot, art number, batch, job and serial numbers and
 * date. Values are read through getters only, since the class has no setters and takes them from
 * the serialized form.
 */
package com.as.common;

import java.io.Serializable;

/** Job: plain data carried to and from the server, with the fields its callers set and read. */
public class Job implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object optionalInfo;
	private Object serialNo;
	private Object lotNo;
	private String lotName;
	private Object uid;
	/**
	 * processId is an int and reads 0 when unset, while the Object-typed fields read null.
	 */
	private int processId;
	private String artNo;
	private Object batchNo;
	private Object jobNo;
	private Object date;
	private Object processName;

	public Object getOptionalInfo()
	{
		return optionalInfo;
	}

	public Object getSerialNo()
	{
		return serialNo;
	}

	public Object getLotNo()
	{
		return lotNo;
	}

	public String getLotName()
	{
		return lotName;
	}

	public Object getUid()
	{
		return uid;
	}

	public int getProcessId()
	{
		return processId;
	}

	public String getArtNo()
	{
		return artNo;
	}

	public Object getBatchNo()
	{
		return batchNo;
	}

	public Object getJobNo()
	{
		return jobNo;
	}

	public Object getDate()
	{
		return date;
	}

	public Object getProcessName()
	{
		return processName;
	}
}
