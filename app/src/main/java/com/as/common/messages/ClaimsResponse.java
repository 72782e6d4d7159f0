package com.as.common.messages;

import java.util.Vector;

/**
 * ClaimsResponse: the head office's claims of a period, a report list of key "Claims" (MainApp takes the reply as a
 * ReportListMessage of that key and hands it to the Claim Detail Report, whose ClaimsReport reads its claims): the
 * claims are the list's data.
 */
public class ClaimsResponse extends ReportListMessage
{
	private static final long serialVersionUID = 1L;

	public Vector getClaims()
	{
		return getData();
	}
}
