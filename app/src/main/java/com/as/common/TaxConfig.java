package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** TaxConfig: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxConfig implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal taxRate;
	private Object instance;

	public BigDecimal getTaxRate()
	{
		return taxRate;
	}

	public Object getInstance()
	{
		return instance;
	}
}
