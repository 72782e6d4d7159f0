package com.as.common;

import java.io.Serializable;

/** GstValidator: plain data carried to and from the server, with the fields its callers set and read. */
public class GstValidator implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** Whether the ledger carries a GSTIN of valid form (RegexUtil.isValidGstin; 004 Gstr1ReportModel's recipient column). */
	public static boolean hasValidGstin(com.as.common.messages.LedgerAccount ledger)
	{
		return ledger != null && ledger.getTaxInfo() != null && RegexUtil.isValidGstin(ledger.getTaxInfo().getGstin());
	}
}
