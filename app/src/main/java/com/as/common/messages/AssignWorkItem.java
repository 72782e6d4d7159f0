package com.as.common.messages;

import java.util.Date;

/**
 * AssignWorkItem: a row of the assigned work list, the assigned work (AssignWorkMessage) with its
 * progress: status ("C" complete, "R" rejected, none pending) and remarks. Its from and to dates
 * are the work's start and end times.
 */
public class AssignWorkItem extends AssignWorkMessage
{
	private static final long serialVersionUID = 1L;

	private boolean deletionRequest;
	private String status;
	private Object remarks;

	public Date getFromDate()
	{
		return getStartTime();
	}

	public Date getToDate()
	{
		return getEndTime();
	}

	public String getStatus()
	{
		return status;
	}

	public Object getRemarks()
	{
		return remarks;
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
