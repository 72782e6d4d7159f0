package com.as.common.branch;

import com.as.common.Message;

/** BranchMasterConfig: plain data carried to and from the server, with the fields its callers set and read. */
public class BranchMasterConfig extends Message
{
	private static final long serialVersionUID = 1L;

	private Object branchId;

	public Object getBranchId()
	{
		return branchId;
	}
}
