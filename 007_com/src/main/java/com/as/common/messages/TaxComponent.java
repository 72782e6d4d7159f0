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
	private Object name;
	private Object rate;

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

	public Object getName()
	{
		return name;
	}

	public Object getRate()
	{
		return rate;
	}
}
