package com.as.common.messages;

import java.io.Serializable;

/** BranchCompany: plain data carried to and from the server, with the fields its callers set and read. */
public class BranchCompany implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String state;
	private Object contactPhone;
	private long companyId;
	private Object contactName;
	private Object branchName;

	public String getState()
	{
		return state;
	}

	public Object getContactPhone()
	{
		return contactPhone;
	}

	public long getCompanyId()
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

	/** What BranchDialog's branch selector (LookupField) shows and matches the typed text against. */
	@Override
	public String toString()
	{
		return String.valueOf(branchName);
	}
}
