package com.as.common.messages.fund;

import java.io.Serializable;

/** ProjectInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class ProjectInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object controllingOfficerId;
	private Object description;
	private Object uid;
	private Object projectName;
	private Object tenure;

	public Object getControllingOfficerId()
	{
		return controllingOfficerId;
	}

	public Object getDescription()
	{
		return description;
	}

	public Object getUid()
	{
		return uid;
	}

	public Object getProjectName()
	{
		return projectName;
	}

	public Object getTenure()
	{
		return tenure;
	}
}
