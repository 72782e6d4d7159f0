/*
 * Carries one tax and rate record as a Message. It holds the ids of the tax, a first and second
 * tax, the rate and a price group, a BigDecimal rate and amount, and a user's name, code and role.
 * Each getter hands back its field as stored; nothing is computed here.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** Notice2: plain data carried to and from the server, with the fields its callers set and read. */
public class Notice2 extends com.as.common.Message
{
	/**
	 * Java serialization checks this value when reading, so changing it stops objects written
	 * under the old value from loading.
	 */
	private static final long serialVersionUID = 1L;

	private long secondTaxId;
	private Object name;
	private long firstTaxId;
	private long rateId;
	private long priceGroupId;
	private BigDecimal amount;
	/**
	 * Typed Object, unlike the long ids, so it starts null and callers must cast what they read.
	 */
	private Object id;
	private long taxId;
	private BigDecimal rate;

	public long getSecondTaxId()
	{
		return secondTaxId;
	}

	public Object getName()
	{
		return name;
	}

	public long getFirstTaxId()
	{
		return firstTaxId;
	}

	public long getRateId()
	{
		return rateId;
	}

	public long getPriceGroupId()
	{
		return priceGroupId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getId()
	{
		return id;
	}

	public long getTaxId()
	{
		return taxId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	/**
	 * The value is stored as given, null included; getRate then returns that same BigDecimal.
	 */
	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setRateId(long rateId)
	{
		this.rateId = rateId;
	}

	public void setTaxId(long taxId)
	{
		this.taxId = taxId;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	private String userName;
	private String userCode;
	private String userRole;

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public String getUserCode()
	{
		return userCode;
	}

	public void setUserCode(String userCode)
	{
		this.userCode = userCode;
	}

	public String getUserRole()
	{
		return userRole;
	}

	public void setUserRole(String userRole)
	{
		this.userRole = userRole;
	}
}
