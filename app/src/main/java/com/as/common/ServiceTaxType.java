/*
 * Holds one tax type's calculation type, entry type, rate and code behind getters only, with no
 * setters, so the values come as received.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A service tax type applied to society charges.
 */
public class ServiceTaxType implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String calculationType;
	private int entryType;
	/**
	 * BigDecimal keeps the rate's exact decimal scale; it stays null until filled.
	 */
	private BigDecimal rate;
	private String taxCode;

	public String getCalculationType()
	{
		return calculationType;
	}

	public int getEntryType()
	{
		return entryType;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public String getTaxCode()
	{
		return taxCode;
	}
}
