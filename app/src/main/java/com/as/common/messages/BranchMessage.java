package com.as.common.messages;

import com.as.common.Message;

/** BranchMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class BranchMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object branchId;

	public Object getBranchId()
	{
		return branchId;
	}
}
