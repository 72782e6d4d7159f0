package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * RateInfo: a rate record with its rate (and rate quantity): a job rate (005 StockHelper.findJobRate)
 * or an item variant's batch line (com.as.common.RateLine, 004 ItemTypeStyleTableModel "Apply
 * Difference" via BillCalculator.findRate).
 */
public class RateInfo extends RateRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal rate;
	private Object rateQty;

	public BigDecimal getRate()
	{
		return rate;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public Object getRateQty()
	{
		return rateQty;
	}

	/** A rate of a job (StockHelper.findJobRate). */
	public RateInfo()
	{
	}

	/** A job's rate is per one unit ("per" 1, the Issue Slip's own default, IssueSlipPanel:588): the held
	 * job rates carry no rate quantity, and a 0 there is refused on Add ("Rate Qty cannot be zero"). */
	public RateInfo(BigDecimal rate)
	{
		this.rate = rate;
		this.rateQty = BigDecimal.ONE;
	}
}
