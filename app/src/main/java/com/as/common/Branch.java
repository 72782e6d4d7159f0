package com.as.common;

import com.as.common.messages.ProductInfo;

import java.io.Serializable;

/** Branch: plain data carried to and from the server, with the fields its callers set and read. */
public class Branch extends ProductInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String taxName;
	private java.math.BigDecimal taxRate;

	/** The branch's tax rate in percent (the tax named by getTaxName). */
	public java.math.BigDecimal getTaxRate()
	{
		return taxRate;
	}

	public String getTaxName()
	{
		return taxName;
	}


}
