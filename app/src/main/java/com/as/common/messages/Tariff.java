package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** Tariff: a room ledger's base rate and extra-person rate, carried with its ledger account. */
public class Tariff implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal baseRate;
	private BigDecimal extraRate;

	public BigDecimal getBaseRate()
	{
		return baseRate;
	}

	public void setBaseRate(BigDecimal baseRate)
	{
		this.baseRate = baseRate;
	}

	public BigDecimal getExtraRate()
	{
		return extraRate;
	}

	public void setExtraRate(BigDecimal extraRate)
	{
		this.extraRate = extraRate;
	}
}
