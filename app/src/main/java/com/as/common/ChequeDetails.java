/*
 * Describes one cheque: its payee, amount, date, account numbers, organisation, signatory and
 * stamp text. Most text fields are typed Object. accNo, organisation, forStamp, accountNo and
 * signatory have getters only, while name, amount, chequeDate and payee can also be set.
 * ChequePrintSetting extends this class and fills the payee through setPayeeName.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** ChequeDetails: plain data carried to and from the server, with the fields its callers set and read. */
public class ChequeDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object name;
	/**
	 * amount and chequeDate are null until set. getChequeDate returns the stored Date itself, so a
	 * caller that mutates it changes this record.
	 */
	private BigDecimal amount;
	private Object accNo;
	private Object organisation;
	private Object forStamp;
	private Object accountNo;
	private Object payee;
	private Object signatory;
	private Date chequeDate;

	public Object getName()
	{
		return name;
	}

	public void setName(Object name)
	{
		this.name = name;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public Object getAccNo()
	{
		return accNo;
	}

	public Object getOrganisation()
	{
		return organisation;
	}

	public Object getForStamp()
	{
		return forStamp;
	}

	public Object getAccountNo()
	{
		return accountNo;
	}

	public Object getPayee()
	{
		return payee;
	}

	public Object getSignatory()
	{
		return signatory;
	}

	public Date getChequeDate()
	{
		return chequeDate;
	}

	public void setChequeDate(Date chequeDate)
	{
		this.chequeDate = chequeDate;
	}

	public void setPayee(Object payee) {
		this.payee = payee;
	}
}
