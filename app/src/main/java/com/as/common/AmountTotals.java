package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** AmountTotals: plain data carried to and from the server, with the fields its callers set and read. */
public class AmountTotals implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal creditTotal;
	private BigDecimal debitTotal;

	public BigDecimal getCreditTotal()
	{
		return creditTotal;
	}

	public BigDecimal getDebitTotal()
	{
		return debitTotal;
	}

	public void setDebitTotal(BigDecimal debitTotal)
	{
		this.debitTotal = debitTotal;
	}

	public void setCreditTotal(BigDecimal creditTotal)
	{
		this.creditTotal = creditTotal;
	}
}
