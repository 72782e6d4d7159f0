package com.as.common.messages;

import java.io.Serializable;

/** IssueSlipInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class IssueSlipInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int slipFormat;

	public int getSlipFormat()
	{
		return slipFormat;
	}
}
