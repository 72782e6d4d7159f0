package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** LabTestMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class LabTestMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector tests;
	private long comboId;
	private boolean staffReport;
	private Object testType;
	private Object action;
	private int partyId;

	public long getComboId()
	{
		return comboId;
	}

	public boolean isStaffReport()
	{
		return staffReport;
	}

	public Object getTestType()
	{
		return testType;
	}

	public Vector getTests()
	{
		return tests;
	}

	public Object getAction()
	{
		return action;
	}

	public int getPartyId()
	{
		return partyId;
	}

	public void setTests(Vector tests)
	{
		this.tests = tests;
	}
}
