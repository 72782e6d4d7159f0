package com.as.common.messages;

import java.util.Vector;

/**
 * DepreciationResponse: plain data carried to and from the server, with the fields its callers set and read. It is the
 * DepreciationMessage the chart reads: AppContext hands the reply to the "Depreciation Chart Report" window, whose
 * DepreciationChartReport takes a DepreciationMessage's rows.
 */
public class DepreciationResponse extends DepreciationMessage
{
	private static final long serialVersionUID = 1L;

	private Vector assets;
	private int status;
	private String scope;

	/** The asset ledgers of the reply ("ALL_ASSETS": every asset ledger, by id and name). */
	@SuppressWarnings("unchecked")
	public Vector<LedgerAccount> getAssets()
	{
		return assets;
	}

	public int getStatus()
	{
		return status;
	}

	public String getScope()
	{
		return scope;
	}
}
