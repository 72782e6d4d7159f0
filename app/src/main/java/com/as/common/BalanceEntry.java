package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** BalanceEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class BalanceEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long ledgerId;
	private Object assetName;
	private BigDecimal assetAmount;
	private Object liabilityName;
	private BigDecimal credit;
	private BigDecimal debit;
	private BigDecimal liabilityAmount;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public Object getAssetName()
	{
		return assetName;
	}

	public BigDecimal getAssetAmount()
	{
		return assetAmount;
	}

	public Object getLiabilityName()
	{
		return liabilityName;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public BigDecimal getDebit()
	{
		return debit;
	}

	public BigDecimal getLiabilityAmount()
	{
		return liabilityAmount;
	}
}
