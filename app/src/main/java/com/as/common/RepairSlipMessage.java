package com.as.common;

/** RepairSlipMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class RepairSlipMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean modifyRequest;

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}
}
