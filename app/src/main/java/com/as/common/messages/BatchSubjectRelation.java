package com.as.common.messages;

import com.as.common.Message;

/** BatchSubjectRelation: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchSubjectRelation extends Message
{
	private static final long serialVersionUID = 1L;

	private long classId;

	public long getClassId()
	{
		return classId;
	}

	private long subjectId;

	public long getSubjectId()
	{
		return subjectId;
	}

	public void setSubjectId(long subjectId)
	{
		this.subjectId = subjectId;
	}

	public void setClassId(long classId)
	{
		this.classId = classId;
	}
}
