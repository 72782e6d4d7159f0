/*
 * Carries the fund module's reference data in one Message: agencies, expense types, personal
 * references, projects and schemes, each as a Vector, plus config and master records held as plain
 * Objects. The class declares only getters. Each getter returns the held Vector itself, so a
 * caller's changes to it show in the message.
 */
package com.as.common.messages.fund;

import com.as.common.Message;
import java.util.Vector;

/** FundSyncMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class FundSyncMessage extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * None of the fields is initialised, so each getter returns null until a value arrives, and
	 * callers must check before iterating.
	 */
	private Vector<AgencyMessage> agencies;
	private Vector<ExpenseTypeMessage> expenseTypes;
	private Vector<com.as.common.messages.ReferenceMessage> personalInfos;
	private Vector<ProjectInfo> projects;
	private Object configRecords;
	private Object masterRecords;
	private Vector<com.as.common.messages.SchemeMessage> schemes;

	public Vector<AgencyMessage> getAgencies()
	{
		return agencies;
	}

	public Vector<ExpenseTypeMessage> getExpenseTypes()
	{
		return expenseTypes;
	}

	public Vector<com.as.common.messages.ReferenceMessage> getPersonalInfos()
	{
		return personalInfos;
	}

	public Vector<ProjectInfo> getProjects()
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

	public Vector<com.as.common.messages.SchemeMessage> getSchemes()
	{
		return schemes;
	}
}
