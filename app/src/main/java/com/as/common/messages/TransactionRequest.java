package com.as.common.messages;

import com.as.common.Message;

/** TransactionRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class TransactionRequest extends Message
{
	private static final long serialVersionUID = 1L;

	public String mode;
	public long invoiceId;
	public long ledgerId;
}
