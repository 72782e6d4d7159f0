package com.as.common.admin;

import java.io.Serializable;
import java.math.BigDecimal;

/** CompanyAccount: plain data carried to and from the server, with the fields its callers set and read. */
public class CompanyAccount implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal monthlyAmount;
	private Object id;
	private java.util.Date validDate;

	public BigDecimal getMonthlyAmount()
	{
		return monthlyAmount;
	}

	public Object getId()
	{
		return id;
	}

	public java.util.Date getValidDate()
	{
		return validDate;
	}
}
