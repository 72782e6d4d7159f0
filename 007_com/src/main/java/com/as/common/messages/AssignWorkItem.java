package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;

/** AssignWorkItem: plain data carried to and from the server, with the fields its callers set and read. */
public class AssignWorkItem extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean deletionRequest;
	private String status;
	private Object workDetail;
	private Object fromDate;
	private com.as.common.Location location;
	private Date toDate;
	private Object work;
	private Object remarks;
	private long employeeId;

	public Object getWorkDetail()
	{
		return workDetail;
	}

	public Object getFromDate()
	{
		return fromDate;
	}

	public com.as.common.Location getLocation()
	{
		return location;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public String getStatus()
	{
		return status;
	}

	public Object getWork()
	{
		return work;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public long getEmployeeId()
	{
		return employeeId;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}
}
