package com.as.common.branch;

import com.as.common.Message;

/** BranchConfigRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class BranchConfigRequest extends Message
{
	private static final long serialVersionUID = 1L;
}
