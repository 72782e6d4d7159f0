package com.as.common;

import com.as.common.messages.LedgerAccount;

import java.io.Serializable;

/** TaxLedger: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxLedger extends LedgerAccount implements Serializable
{
	private static final long serialVersionUID = 1L;






}
