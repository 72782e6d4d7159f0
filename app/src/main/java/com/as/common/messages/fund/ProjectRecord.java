package com.as.common.messages.fund;

import java.io.Serializable;

/** ProjectRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ProjectRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object projectName;

	public Object getProjectName()
	{
		return projectName;
	}
}
