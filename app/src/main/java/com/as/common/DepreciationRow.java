/*
 * Holds one ledger's depreciation line: the opening value, additions and deductions each split
 * into first and second half, a rate, the depreciation amount and the closing balance. Only
 * depreciation and closingBalance have setters, so those two are the only fields that can change
 * through this class.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** DepreciationRow: plain data carried to and from the server, with the fields its callers set and read. */
public class DepreciationRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal depreciation;
	private BigDecimal closingBalance;
	private long ledgerId;
	/**
	 * Additions and deductions are kept per half as separate BigDecimal fields, each null until
	 * filled.
	 */
	private BigDecimal deductionsSecondHalf;
	private BigDecimal openingValue;
	/**
	 * A double, unlike the BigDecimal amounts, so combining it with them needs a conversion such
	 * as BigDecimal.valueOf.
	 */
	private double rate;
	/**
	 * An untyped Object; callers convert it for display.
	 */
	private Object name;
	private BigDecimal additionsSecondHalf;
	private BigDecimal additionsFirstHalf;
	private BigDecimal deductionsFirstHalf;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public BigDecimal getDeductionsSecondHalf()
	{
		return deductionsSecondHalf;
	}

	public BigDecimal getOpeningValue()
	{
		return openingValue;
	}

	public double getRate()
	{
		return rate;
	}

	public Object getName()
	{
		return name;
	}

	public BigDecimal getClosingBalance()
	{
		return closingBalance;
	}

	public BigDecimal getDepreciation()
	{
		return depreciation;
	}

	public BigDecimal getAdditionsSecondHalf()
	{
		return additionsSecondHalf;
	}

	public BigDecimal getAdditionsFirstHalf()
	{
		return additionsFirstHalf;
	}

	public BigDecimal getDeductionsFirstHalf()
	{
		return deductionsFirstHalf;
	}

	public void setDepreciation(BigDecimal depreciation)
	{
		this.depreciation = depreciation;
	}

	public void setClosingBalance(BigDecimal closingBalance)
	{
		this.closingBalance = closingBalance;
	}
}
