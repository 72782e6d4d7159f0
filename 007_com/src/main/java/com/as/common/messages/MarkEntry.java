package com.as.common.messages;

import java.io.Serializable;

/** MarkEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class MarkEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object studentId;
	private Object subjectId;
	private Object subjectTypeId;
	private Object marks;
	private Object rollNo;

	public Object getStudentId()
	{
		return studentId;
	}

	public Object getSubjectId()
	{
		return subjectId;
	}

	public Object getSubjectTypeId()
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
