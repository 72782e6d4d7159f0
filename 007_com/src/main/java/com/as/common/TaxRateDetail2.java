package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** TaxRateDetail2: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxRateDetail2 implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal rate;

	public BigDecimal getRate()
	{
		return rate;
	}
}
