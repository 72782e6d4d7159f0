/*
 * Holds VAT totals split into tax, taxable, non-taxable, exempted, inter-state, foreign, us19 and
 * us20 amounts, plus a sales flag. There are getters only, so the values come from how the object
 * was filled, such as deserialization.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** VatSummary: plain data carried to and from the server, with the fields its callers set and read. */
public class VatSummary implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal tax;
	/**
	 * This is false on a new instance, so an unfilled summary reports isSales() as false.
	 */
	private boolean sales;
	private BigDecimal us19;
	private BigDecimal foreign;
	private BigDecimal us20;
	private BigDecimal taxable;
	private BigDecimal interState;
	private BigDecimal nonTaxable;
	private BigDecimal exempted;

	public BigDecimal getTax()
	{
		return tax;
	}

	public boolean isSales()
	{
		return sales;
	}

	public BigDecimal getUs19()
	{
		return us19;
	}

	public BigDecimal getForeign()
	{
		return foreign;
	}

	public BigDecimal getUs20()
	{
		return us20;
	}

	public BigDecimal getTaxable()
	{
		return taxable;
	}

	public BigDecimal getInterState()
	{
		return interState;
	}

	public BigDecimal getNonTaxable()
	{
		return nonTaxable;
	}

	public BigDecimal getExempted()
	{
		return exempted;
	}
}
