package com.as.common.messages;

import java.io.Serializable;

/** StudentProfile: plain data carried to and from the server, with the fields its callers set and read. */
public class StudentProfile implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object rollNo;
	private Long studentId;
	private int sectionId;
	private int classId;

	public Object getRollNo()
	{
		return rollNo;
	}

	public Long getStudentId()
	{
		return studentId;
	}

	public int getSectionId()
	{
		return sectionId;
	}

	public int getClassId()
	{
		return classId;
	}
}
