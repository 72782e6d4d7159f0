package com.as.common.messages;

import java.io.Serializable;

/** MarkEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class MarkEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long studentId;
	private long subjectId;
	private long subjectTypeId;
	private Object marks;
	private Object rollNo;

	public long getStudentId()
	{
		return studentId;
	}

	public long getSubjectId()
	{
		return subjectId;
	}

	public long getSubjectTypeId()
	{
		return subjectTypeId;
	}

	public Object getMarks()
	{
		return marks;
	}

	public Object getRollNo()
	{
		return rollNo;
	}
}
