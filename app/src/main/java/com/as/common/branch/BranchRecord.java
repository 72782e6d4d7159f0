package com.as.common.branch;

import java.io.Serializable;

/** BranchRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class BranchRecord implements Serializable
{
	private static final long serialVersionUID = 1L;
}
