package com.as.common.messages;

import com.as.common.Message;

/** AllocationRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class AllocationRequest extends Message
{
	private static final long serialVersionUID = 1L;

	// the ledger and bill asked for, the kind ("PM" pending bills) and the bills the server returns
	// (read and set as fields by 004's PaymentPanel)
	public String type;
	public long ledgerId;
	public long billId;
	public java.util.Vector allocations;
}
