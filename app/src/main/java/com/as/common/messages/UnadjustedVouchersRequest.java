package com.as.common.messages;

import com.as.common.Message;

/** UnadjustedVouchersRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class UnadjustedVouchersRequest extends Message
{
	private static final long serialVersionUID = 1L;

	// 004 FinanceReportView sets these directly: the ledger, table type and sequence of the row whose unadjusted vouchers are asked for
	public int ledgerId;
	public String tableType;
	public Long sequence;
	public String action;
}
