/*
 * Holds one ledger's gold and credit limits, each with an enabled flag and a strict flag, read and
 * written through paired getters and setters. LedgerLimitResponse inherits the same fields.
 */
package com.as.common.messages;

import com.as.common.Message;

/** LedgerLimitRequest: an account's gold and credit limits (LedgerAccount.getLimit), also sent to update them. */
public class LedgerLimitRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long ledgerId;
	/**
	 * The limits are BigDecimal and stay null until set, so a reader must check for null before
	 * comparing them, for example with compareTo.
	 */
	private java.math.BigDecimal goldLimit;
	private java.math.BigDecimal creditLimit;
	/**
	 * The flags default to false, so a request built without calling their setters reports both
	 * limits as disabled and not strict.
	 */
	private boolean goldLimitEnabled;
	private boolean creditLimitEnabled;
	private boolean goldStrict;
	private boolean creditStrict;

	public java.math.BigDecimal getGoldLimit()
	{
		return goldLimit;
	}

	public void setGoldLimit(java.math.BigDecimal goldLimit)
	{
		this.goldLimit = goldLimit;
	}

	public java.math.BigDecimal getCreditLimit()
	{
		return creditLimit;
	}

	public void setCreditLimit(java.math.BigDecimal creditLimit)
	{
		this.creditLimit = creditLimit;
	}

	public boolean isGoldLimitEnabled()
	{
		return goldLimitEnabled;
	}

	public void setGoldLimitEnabled(boolean goldLimitEnabled)
	{
		this.goldLimitEnabled = goldLimitEnabled;
	}

	public boolean isCreditLimitEnabled()
	{
		return creditLimitEnabled;
	}

	public void setCreditLimitEnabled(boolean creditLimitEnabled)
	{
		this.creditLimitEnabled = creditLimitEnabled;
	}

	/**
	 * This boolean getter starts with get rather than is; bean-style introspection accepts either
	 * form for a primitive boolean.
	 */
	public boolean getGoldStrict()
	{
		return goldStrict;
	}

	public void setGoldStrict(boolean goldStrict)
	{
		this.goldStrict = goldStrict;
	}

	public boolean getCreditStrict()
	{
		return creditStrict;
	}

	public void setCreditStrict(boolean creditStrict)
	{
		this.creditStrict = creditStrict;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}
}
