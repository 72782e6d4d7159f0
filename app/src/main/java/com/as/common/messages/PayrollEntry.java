package com.as.common.messages;

import java.io.Serializable;

/** PayrollEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class PayrollEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String displayName;
	private int recordId;
	private String departmentId;
	private int status;
	private long numericId;

	public String getDisplayName()
	{
		return displayName;
	}

	public int getRecordId()
	{
		return recordId;
	}

	public String getDepartmentId()
	{
		return departmentId;
	}

	public int getStatus()
	{
		return status;
	}

	public long getNumericId()
	{
		return numericId;
	}
}
