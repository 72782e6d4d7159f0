package com.as.common.messages;

import java.io.Serializable;

/** GradeAssignment: plain data carried to and from the server, with the fields its callers set and read. */
public class GradeAssignment implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long ledgerId;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}
}
