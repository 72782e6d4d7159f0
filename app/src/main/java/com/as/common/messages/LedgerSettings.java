package com.as.common.messages;

import java.io.Serializable;

/**
 * A ledger's own print settings, as the server sends them with the ledger (LedgerAccount.getSettings).
 * 004 BookConfigPanel: for a party of type "S" whose custom formats are enabled, a book configuration
 * offers the custom sale formats "Format-1" to "Format-6" (AppCache2.getSalesFormats, saved as format
 * ids 1-6) instead of the book's format list.
 */
public class LedgerSettings implements Serializable
{
	private static final long serialVersionUID = 1L;

	private boolean customFormatEnabled;

	public boolean isCustomFormatEnabled()
	{
		return customFormatEnabled;
	}

	public void setCustomFormatEnabled(boolean customFormatEnabled)
	{
		this.customFormatEnabled = customFormatEnabled;
	}
}
