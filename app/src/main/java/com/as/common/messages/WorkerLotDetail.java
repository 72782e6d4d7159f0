/*
 * Holds one worker lot line for serialization, read through getters: quantities, rate and sort key
 * as BigDecimal, store id as long, and names and codes as untyped Object values.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** WorkerLotDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class WorkerLotDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object particularDetail;
	private BigDecimal balanceQty;
	private BigDecimal jobRate;
	private Object lotName;
	private Object particularName;
	/**
	 * A BigDecimal key, so ordering must use compareTo; equals also compares scale, so 1.0 and
	 * 1.00 are unequal.
	 */
	private BigDecimal sortKey;
	/**
	 * A primitive long, so it reads 0 on a new instance, not null.
	 */
	private long storeId;
	private BigDecimal rateQty;
	private Object oldName;
	private Object particularCode;

	public Object getParticularDetail()
	{
		return particularDetail;
	}

	public BigDecimal getBalanceQty()
	{
		return balanceQty;
	}

	public BigDecimal getJobRate()
	{
		return jobRate;
	}

	public Object getLotName()
	{
		return lotName;
	}

	public Object getParticularName()
	{
		return particularName;
	}

	public BigDecimal getSortKey()
	{
		return sortKey;
	}

	public long getStoreId()
	{
		return storeId;
	}

	public BigDecimal getRateQty()
	{
		return rateQty;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public Object getParticularCode()
	{
		return particularCode;
	}
}
