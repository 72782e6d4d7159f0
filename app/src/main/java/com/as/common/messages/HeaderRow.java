package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** HeaderRow: plain data carried to and from the server, with the fields its callers set and read. */
public class HeaderRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal primaryExtra;
	private BigDecimal primaryTax;
	private BigDecimal secondaryExtra;
	private BigDecimal secondaryTax;

	public BigDecimal getPrimaryExtra()
	{
		return primaryExtra;
	}

	public BigDecimal getPrimaryTax()
	{
		return primaryTax;
	}

	public BigDecimal getSecondaryExtra()
	{
		return secondaryExtra;
	}

	public BigDecimal getSecondaryTax()
	{
		return secondaryTax;
	}
}
