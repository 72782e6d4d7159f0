/*
 * Ties one person to a year, class and section, with a roll number, batch id, tag, conveyance and
 * status. Only the status text can be changed through this class.
 */
package com.as.common.messages;

import java.io.Serializable;

/** StudentBatch: plain data carried to and from the server, with the fields its callers set and read. */
public class StudentBatch implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The status text is the only field with a setter; statusCode is a separate int with only a
	 * getter.
	 */
	private String status;
	private Object batchId;
	private Object tag;
	private long sectionId;
	private long personId;
	private Object rollNo;
	private int statusCode;
	private long yearId;
	/**
	 * classId and conveyanceId are ints, while the other ids are longs; all of them read 0 when
	 * unset.
	 */
	private int classId;
	private int conveyanceId;

	public Object getBatchId()
	{
		return batchId;
	}

	public Object getTag()
	{
		return tag;
	}

	public long getSectionId()
	{
		return sectionId;
	}

	public long getPersonId()
	{
		return personId;
	}

	public Object getRollNo()
	{
		return rollNo;
	}

	public int getStatusCode()
	{
		return statusCode;
	}

	public long getYearId()
	{
		return yearId;
	}

	public String getStatus()
	{
		return status;
	}

	public int getClassId()
	{
		return classId;
	}

	public int getConveyanceId()
	{
		return conveyanceId;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}
}
