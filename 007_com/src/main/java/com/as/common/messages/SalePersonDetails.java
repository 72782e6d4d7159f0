package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** SalePersonDetails: plain data carried to and from the server, with the fields its callers set and read. */
public class SalePersonDetails implements Serializable
{
	private java.util.Date date;

	private static final long serialVersionUID = 1L;

	private String salePerson;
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
}
