package com.as.common;

import java.io.Serializable;

/**
 * TaxStatus: a tax master row as the tax status replies (BLOCK_TAX_DETAIL, UNBLOCK_TAX_DETAIL,
 * UPDATE_TAX_SHOW_IN) update it: the tax's id, its blocked flag and where it is shown. The rows
 * are the client's tax rates (TaxRate2 extends it).
 */
public abstract class TaxStatus implements Serializable
{
	private static final long serialVersionUID = 1L;

	public abstract long getTaxId();

	public abstract void setShowIn(int showIn);

	public abstract void setBlocked(boolean blocked);
}
