package com.as.common.messages;

import java.io.Serializable;

/** BranchCompany: plain data carried to and from the server, with the fields its callers set and read. */
public class BranchCompany implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object state;
	private Object contactPhone;
	private Object companyId;
	private Object contactName;
	private Object branchName;

	public Object getState()
	{
		return state;
	}

	public Object getContactPhone()
	{
		return contactPhone;
	}

	public Object getCompanyId()
	{
		return companyId;
	}

	public Object getContactName()
	{
		return contactName;
	}

	public Object getBranchName()
	{
		return branchName;
	}
}
