package com.as.common.messages;

import com.as.common.Message;

/** LedgerLimitResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerLimitResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Object ledgerId;

	public Object getLedgerId()
	{
		return ledgerId;
	}
}
