package com.as.common.messages;

import com.as.common.Message;

/** GradeMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class GradeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String grade;
	private String remarks;
	private Object from;
	private long id;
	private Object to;
	private String name;
	private Object schemeId;

	public Object getFrom()
	{
		return from;
	}

	public long getId()
	{
		return id;
	}

	public Object getTo()
	{
		return to;
	}

	public String getName()
	{
		return name;
	}

	public Object getSchemeId()
	{
		return schemeId;
	}

	public String getGrade()
	{
		return grade;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setGrade(String grade)
	{
		this.grade = grade;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}
}
