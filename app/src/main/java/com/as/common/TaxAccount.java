/*
 * Describes one tax account: its inclusive and standalone flags, calculation and rate types, base,
 * unit rate, id and rate. It has no setters, so values come from the serialized form or stay 0,
 * false or null.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** TaxAccount: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxAccount implements Serializable
{
	private static final long serialVersionUID = 1L;

	private boolean inclusive;
	private boolean standalone;
	private Object name;
	private String calculationType;
	private String rateType;
	private Object base;
	private BigDecimal unitRate;
	private long id;
	/**
	 * The rate is an untyped Object, unlike unitRate, which is a BigDecimal.
	 */
	private Object rate;

	public boolean isInclusive()
	{
		return inclusive;
	}

	public boolean isStandalone()
	{
		return standalone;
	}

	public Object getName()
	{
		return name;
	}

	public String getCalculationType()
	{
		return calculationType;
	}

	public String getRateType()
	{
		return rateType;
	}

	public Object getBase()
	{
		return base;
	}

	public BigDecimal getUnitRate()
	{
		return unitRate;
	}

	public long getId()
	{
		return id;
	}

	public Object getRate()
	{
		return rate;
	}
}
