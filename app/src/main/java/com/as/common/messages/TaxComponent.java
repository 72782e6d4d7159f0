package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * TaxComponent: one tax component of an item group (ClientDataCache.getTaxComponentsByGroup), with
 * two values, each a fixed amount (unit type 1) or a percentage (any other unit type); disabled
 * components are not printed.
 */
public class TaxComponent implements Serializable
{
	private static final long serialVersionUID = 1L;

	private boolean disabled;
	private BigDecimal firstValue = BigDecimal.ZERO;
	private int firstUnitType;
	private BigDecimal secondValue = BigDecimal.ZERO;
	private int secondUnitType;
	private String name;
	private BigDecimal rate;
	private BigDecimal share;

	public boolean isDisabled()
	{
		return disabled;
	}

	public void setDisabled(boolean disabled)
	{
		this.disabled = disabled;
	}

	public BigDecimal getFirstValue()
	{
		return firstValue;
	}

	public void setFirstValue(BigDecimal firstValue)
	{
		this.firstValue = firstValue;
	}

	public int getFirstUnitType()
	{
		return firstUnitType;
	}

	public void setFirstUnitType(int firstUnitType)
	{
		this.firstUnitType = firstUnitType;
	}

	public BigDecimal getSecondValue()
	{
		return secondValue;
	}

	public void setSecondValue(BigDecimal secondValue)
	{
		this.secondValue = secondValue;
	}

	public int getSecondUnitType()
	{
		return secondUnitType;
	}

	public void setSecondUnitType(int secondUnitType)
	{
		this.secondUnitType = secondUnitType;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	/** Share (%) of the parent tax this component takes (DocumentPrintHelper's component rows). */
	public BigDecimal getShare()
	{
		return share;
	}

	public void setShare(BigDecimal share)
	{
		this.share = share;
	}
}
