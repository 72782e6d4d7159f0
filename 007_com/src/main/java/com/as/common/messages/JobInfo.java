package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** JobInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class JobInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector processes;
	private int unitCount;
	private Object name;

	public Vector getProcesses()
	{
		return processes;
	}

	public int getUnitCount()
	{
		return unitCount;
	}

	public Object getName()
	{
		return name;
	}
}
