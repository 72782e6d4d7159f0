package com.as.common.messages;

import com.as.common.Message;

/** BatchSubjectRelation: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchSubjectRelation extends Message
{
	private static final long serialVersionUID = 1L;

	private String classId;

	public String getClassId()
	{
		return classId;
	}
}
