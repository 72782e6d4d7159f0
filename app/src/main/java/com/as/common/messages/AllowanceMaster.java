package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** AllowanceMaster: plain data carried to and from the server, with the fields its callers set and read. */
public class AllowanceMaster implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal defaultPercent;
	private BigDecimal defaultAmount;

	public BigDecimal getDefaultPercent()
	{
		return defaultPercent;
	}

	public BigDecimal getDefaultAmount()
	{
		return defaultAmount;
	}

	public void setDefaultPercent(BigDecimal defaultPercent)
	{
		this.defaultPercent = defaultPercent;
	}

	public void setDefaultAmount(BigDecimal defaultAmount)
	{
		this.defaultAmount = defaultAmount;
	}
}
