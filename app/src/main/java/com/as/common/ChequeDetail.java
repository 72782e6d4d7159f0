package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** ChequeDetail: one cheque of a cheque entry: amount, cheque date and the payee's ledger id (0 for none). */
public class ChequeDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private Date chequeDate;
	private long payeeLedgerId;

	public BigDecimal getAmount()
	{
		return amount;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public Date getChequeDate()
	{
		return chequeDate;
	}

	public void setChequeDate(Date chequeDate)
	{
		this.chequeDate = chequeDate;
	}

	public long getPayeeLedgerId()
	{
		return payeeLedgerId;
	}

	public void setPayeeLedgerId(long payeeLedgerId)
	{
		this.payeeLedgerId = payeeLedgerId;
	}
}
