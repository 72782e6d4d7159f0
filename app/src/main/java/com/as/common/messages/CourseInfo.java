package com.as.common.messages;

import com.as.common.Message;

/** CourseInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class CourseInfo extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean modifyRequest;
	private String name;
	private long id;

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public String getName()
	{
		return name;
	}

	public long getId()
	{
		return id;
	}
}
