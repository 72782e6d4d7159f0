package com.as.common.messages.fund;

import com.as.common.Message;
import java.util.Vector;

/** FundSyncMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class FundSyncMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object agencies;
	private Object expenseTypes;
	private Vector personalInfos;
	private Object projects;
	private Object configRecords;
	private Object masterRecords;
	private Object schemes;

	public Object getAgencies()
	{
		return agencies;
	}

	public Object getExpenseTypes()
	{
		return expenseTypes;
	}

	public Vector getPersonalInfos()
	{
		return personalInfos;
	}

	public Object getProjects()
	{
		return projects;
	}

	public Object getConfigRecords()
	{
		return configRecords;
	}

	public Object getMasterRecords()
	{
		return masterRecords;
	}

	public Object getSchemes()
	{
		return schemes;
	}
}
