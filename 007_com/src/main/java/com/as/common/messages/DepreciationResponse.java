package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** DepreciationResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class DepreciationResponse extends Message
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
