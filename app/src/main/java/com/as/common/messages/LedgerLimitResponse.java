package com.as.common.messages;

/** LedgerLimitResponse: the server's answer to an UPDATE_LEDGER_LIMIT request, carrying the ledger's new limits. */
public class LedgerLimitResponse extends LedgerLimitRequest
{
	private static final long serialVersionUID = 1L;
}
