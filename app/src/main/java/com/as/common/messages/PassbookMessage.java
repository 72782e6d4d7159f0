package com.as.common.messages;

import com.as.common.Message;

/** PassbookMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class PassbookMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long depositNo;

	public void setDepositNo(long depositNo)
	{
		this.depositNo = depositNo;
	}
}
