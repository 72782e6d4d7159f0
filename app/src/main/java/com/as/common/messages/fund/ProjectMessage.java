package com.as.common.messages.fund;

import com.as.common.Message;

/** ProjectMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ProjectMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object projectName;
	private Object projectId;

	public Object getProjectName()
	{
		return projectName;
	}

	public Object getProjectId()
	{
		return projectId;
	}
}
