/*
 * A serializable bean of eight fields for one voucher line: debit or credit marker, amount,
 * narration, line type, ledger id, reference, customer reference and account name. Each field is
 * filled through its own setter, which stores the value as given.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** VoucherLine: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String debitCredit;
	private BigDecimal amount;
	private String narration;
	private String lineType;
	/**
	 * A primitive long, so an unset ledger reads as 0, unlike VoucherParty's nullable Long
	 * ledgerId.
	 */
	private long ledgerId;
	private Object reference;
	private long customerReference;
	private String accountName;

	public void setDebitCredit(String debitCredit)
	{
		this.debitCredit = debitCredit;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public void setLineType(String lineType)
	{
		this.lineType = lineType;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setReference(Object reference)
	{
		this.reference = reference;
	}

	public void setCustomerReference(long customerReference)
	{
		this.customerReference = customerReference;
	}

	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}
}
