/*
 * Holds seven BigDecimal amounts, each with a plain getter and setter. Nothing here adds up the
 * tax values, discount and other charges or applies the round-off, so totInvVal is whatever the
 * caller sets and may disagree with the parts.
 */
package com.as.common.gstMessages;

import java.io.Serializable;
import java.math.BigDecimal;

/** The value block of an e-invoice: tax values, discount, other charges, round-off and the invoice total. */
public class ValDtls implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * A null field means the amount was never set, not zero, so callers that sum or print these
	 * must handle null separately from BigDecimal.ZERO.
	 */
	private BigDecimal rndOffAmt;
	private BigDecimal cgstVal;
	private BigDecimal sgstVal;
	private BigDecimal igstVal;
	private BigDecimal discount;
	private BigDecimal othChrg;
	private BigDecimal totInvVal;

	public BigDecimal getRndOffAmt()
	{
		return rndOffAmt;
	}

	public void setRndOffAmt(BigDecimal rndOffAmt)
	{
		this.rndOffAmt = rndOffAmt;
	}

	public BigDecimal getCgstVal()
	{
		return cgstVal;
	}

	public void setCgstVal(BigDecimal cgstVal)
	{
		this.cgstVal = cgstVal;
	}

	public BigDecimal getSgstVal()
	{
		return sgstVal;
	}

	public void setSgstVal(BigDecimal sgstVal)
	{
		this.sgstVal = sgstVal;
	}

	public BigDecimal getIgstVal()
	{
		return igstVal;
	}

	public void setIgstVal(BigDecimal igstVal)
	{
		this.igstVal = igstVal;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public BigDecimal getOthChrg()
	{
		return othChrg;
	}

	public void setOthChrg(BigDecimal othChrg)
	{
		this.othChrg = othChrg;
	}

	public BigDecimal getTotInvVal()
	{
		return totInvVal;
	}

	public void setTotInvVal(BigDecimal totInvVal)
	{
		this.totInvVal = totInvVal;
	}
}
