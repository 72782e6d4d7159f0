package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** RateInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class RateInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal rate;
	private Object rateQty;

	public BigDecimal getRate()
	{
		return rate;
	}

	public Object getRateQty()
	{
		return rateQty;
	}

	/** A rate of a job (StockHelper.findJobRate). */
	public RateInfo()
	{
	}

	public RateInfo(BigDecimal rate)
	{
		this.rate = rate;
	}
}
