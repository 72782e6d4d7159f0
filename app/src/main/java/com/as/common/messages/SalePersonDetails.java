/*
 * Holds the sale person's name, ledger name, state code, user id, a date, and commission rate and
 * balance. SaleInvoice and SaleMessage each carry one, and every accessor is a direct field read
 * or write.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** SalePersonDetails: plain data carried to and from the server, with the fields its callers set and read. */
public class SalePersonDetails implements Serializable
{
	private java.util.Date date;

	private static final long serialVersionUID = 1L;

	private String salePerson;
	/**
	 * Commission values are BigDecimal and null until set, so callers must null-check before
	 * arithmetic.
	 */
	private BigDecimal commissionBalance;

	public BigDecimal getCommissionBalance()
	{
		return commissionBalance;
	}

	public String getSalePerson()
	{
		return salePerson;
	}

	public void setSalePerson(String salePerson)
	{
		this.salePerson = salePerson;
	}

	public void setCommissionBalance(BigDecimal commissionBalance)
	{
		this.commissionBalance = commissionBalance;
	}

	public java.util.Date getDate()
	{
		return date;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}

	/**
	 * userId is an Object, so readers must check its runtime type before casting.
	 */
	private Object userId;
	private String ledgerName;
	private BigDecimal commissionRate;
	private String stateCode;

	public Object getUserId()
	{
		return userId;
	}

	public void setUserId(Object userId)
	{
		this.userId = userId;
	}

	public String getLedgerName()
	{
		return ledgerName;
	}

	public void setLedgerName(String ledgerName)
	{
		this.ledgerName = ledgerName;
	}

	public BigDecimal getCommissionRate()
	{
		return commissionRate;
	}

	public void setCommissionRate(BigDecimal commissionRate)
	{
		this.commissionRate = commissionRate;
	}

	public String getStateCode()
	{
		return stateCode;
	}

	public void setStateCode(String stateCode)
	{
		this.stateCode = stateCode;
	}
}
