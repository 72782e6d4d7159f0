package com.as.common.messages;

import java.io.Serializable;

/** FormVoucher: plain data carried to and from the server, with the fields its callers set and read. */
public class FormVoucher implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String remarks;
	private int status;
	private long studentId;

	public long getStudentId()
	{
		return studentId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public int getStatus()
	{
		return status;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}
}
