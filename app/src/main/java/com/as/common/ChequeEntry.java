/*
 * Holds one cheque entry: the cheque number and book, the bank account, voucher type and number,
 * debit or credit side, amount, dates and narration. Getters expose most fields, while separateId,
 * bankAccount, chequeBookName and chequeNumber are the ones with setters in this class. Numeric
 * ids are primitives that read 0 when unset.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** ChequeEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ChequeEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long separateId;
	private Object voucherType;
	private Object chequeNumber;
	/**
	 * Typed Narration, unlike the other text values, which are plain Object and need casting by
	 * readers.
	 */
	private Narration narration;
	private Object crDr;
	private Object voucherNumber;
	/**
	 * An int, while separateId and chequeBookId are long, so values beyond Integer.MAX_VALUE
	 * cannot be held here.
	 */
	private int accountId;
	/**
	 * Null until set, and getAmount returns that null as it is, so totals built from entries need
	 * a check.
	 */
	private BigDecimal amount;
	private Object clearCancelDate;
	private Object date;
	private long chequeBookId;
	private Object bankAccount;
	private Object chequeBookName;

	public Object getVoucherType()
	{
		return voucherType;
	}

	public Object getChequeNumber()
	{
		return chequeNumber;
	}

	public Narration getNarration()
	{
		return narration;
	}

	public Object getCrDr()
	{
		return crDr;
	}

	public Object getVoucherNumber()
	{
		return voucherNumber;
	}

	public int getAccountId()
	{
		return accountId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getClearCancelDate()
	{
		return clearCancelDate;
	}

	public Object getDate()
	{
		return date;
	}

	public long getChequeBookId()
	{
		return chequeBookId;
	}

	public void setSeparateId(long separateId)
	{
		this.separateId = separateId;
	}

	public void setBankAccount(Object bankAccount)
	{
		this.bankAccount = bankAccount;
	}

	public void setChequeBookName(Object chequeBookName)
	{
		this.chequeBookName = chequeBookName;
	}

	public void setChequeNumber(Object chequeNumber)
	{
		this.chequeNumber = chequeNumber;
	}
}
