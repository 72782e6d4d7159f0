package com.as.common.branch;

import java.io.Serializable;

/** BranchDetails: plain data carried to and from the server, with the fields its callers set and read. */
public class BranchDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String accountGroupIds;

	public String getAccountGroupIds()
	{
		return accountGroupIds;
	}
}
