/*
 * Holds one allowance line: a serial number, an allowance id, an int calculateOn code, and both an
 * amount and a percentage. Nothing here derives one of these from another.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** AllowanceDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class AllowanceDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int serialNo;
	private int calculateOn;
	private java.math.BigDecimal amount;
	/**
	 * allowanceId is a Long and may be null; unboxing it into a long before it is set throws
	 * NullPointerException.
	 */
	private Long allowanceId;
	private java.math.BigDecimal percentage;

	public java.math.BigDecimal getAmount()
	{
		return amount;
	}

	public int getCalculateOn()
	{
		return calculateOn;
	}

	public Long getAllowanceId()
	{
		return allowanceId;
	}

	public java.math.BigDecimal getPercentage()
	{
		return percentage;
	}

	public void setSerialNo(int serialNo)
	{
		this.serialNo = serialNo;
	}

	public void setCalculateOn(int calculateOn)
	{
		this.calculateOn = calculateOn;
	}

	public void setAllowanceId(Long allowanceId)
	{
		this.allowanceId = allowanceId;
	}

	public void setAmount(java.math.BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setPercentage(java.math.BigDecimal percentage)
	{
		this.percentage = percentage;
	}
}
