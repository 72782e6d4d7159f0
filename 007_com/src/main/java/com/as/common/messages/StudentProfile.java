package com.as.common.messages;

import java.io.Serializable;

/** StudentProfile: plain data carried to and from the server, with the fields its callers set and read. */
public class StudentProfile implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object rollNo;
	private Long studentId;
	private long sectionId;
	private long classId;

	public Object getRollNo()
	{
		return rollNo;
	}

	public Long getStudentId()
	{
		return studentId;
	}

	public long getSectionId()
	{
		return sectionId;
	}

	public long getClassId()
	{
		return classId;
	}
}
