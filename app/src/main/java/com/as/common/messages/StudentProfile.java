package com.as.common.messages;

import com.as.common.Message;

/** StudentProfile: plain data carried to and from the server, with the fields its callers set and read. */
public class StudentProfile extends Message
{
	private static final long serialVersionUID = 1L;

	private Object rollNo;
	private Long studentId;
	private Long sectionId;
	private Long classId;

	public Object getRollNo()
	{
		return rollNo;
	}

	public Long getStudentId()
	{
		return studentId;
	}

	public Long getSectionId()
	{
		return sectionId;
	}

	public Long getClassId()
	{
		return classId;
	}
}
