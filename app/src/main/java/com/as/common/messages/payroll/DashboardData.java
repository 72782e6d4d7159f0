package com.as.common.messages.payroll;

import com.as.common.Message;

/** DashboardData: plain data carried to and from the server, with the fields its callers set and read. */
public class DashboardData extends Message
{
	private static final long serialVersionUID = 1L;

	private Object pendingWork;
	private Object pendingApprovals;
	private int presentCount;

	public Object getPendingWork()
	{
		return pendingWork;
	}

	public Object getPendingApprovals()
	{
		return pendingApprovals;
	}

	public int getPresentCount()
	{
		return presentCount;
	}
}
