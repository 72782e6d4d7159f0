package com.as.common;

import adcnumberformatter.AdcNumberFormatter;

import java.io.Serializable;
import java.math.BigDecimal;

/** A quantity of a slip row (SlipEntry's pay quantity) and the value a table shows for it. */
public class QuantityValue implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final BigDecimal quantity;

	public QuantityValue(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	/** The quantity at the default decimals (zero when none is set). */
	public BigDecimal getDisplayValue()
	{
		return AdcNumberFormatter.getDefault().setAmount(quantity == null ? BigDecimal.ZERO : quantity);
	}

	@Override
	public String toString()
	{
		return getDisplayValue().toString();
	}
}
