/*
 * Holds one bank statement line for an account: its java.sql.Date, narration, cheque number,
 * amount and type, the id of the entry it is matched with and a duplicate-request flag. Every
 * field has a plain getter and setter with no checks.
 */
package com.as.common.admin;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** BankStatementEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class BankStatementEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long accountId;
	/**
	 * Defaults to false, so a request is not marked duplicate unless setDuplicateRequest(true) is
	 * called.
	 */
	private boolean duplicateRequest;
	private Date date;
	private String narration;
	private String chequeNo;
	private BigDecimal amount;
	private String type;
	/**
	 * An int that reads 0 when no match has been set and cannot be null, unlike the reference
	 * fields.
	 */
	private int matchedEntryId;

	public String getChequeNo()
	{
		return chequeNo;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	public int getMatchedEntryId()
	{
		return matchedEntryId;
	}

	public String getType()
	{
		return type;
	}

	public Date getDate()
	{
		return date;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public String getNarration()
	{
		return narration;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public void setChequeNo(String chequeNo)
	{
		this.chequeNo = chequeNo;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setMatchedEntryId(int matchedEntryId)
	{
		this.matchedEntryId = matchedEntryId;
	}
}
