/*
 * Holds one journal voucher sent as a Message: its voucher and transaction type strings, the date,
 * a draft flag, the account and ledger ids, a cheque book and cheque number, and two Vectors of
 * TaxLine.
 */
package com.as.common.messages;

import com.as.common.Message;
import com.as.common.TaxLine;
import java.sql.Date;
import java.util.Vector;

/** JournalVoucher: plain data carried to and from the server, with the fields its callers set and read. */
public class JournalVoucher extends Message
{
	private static final long serialVersionUID = 1L;

	private String voucherType;
	private String transactionType;
	/**
	 * The voucher lines and the tax lines are separate Vectors of the same TaxLine type, and
	 * setLines fills only the voucher lines.
	 */
	private Vector<TaxLine> lines;
	private Date date;
	private boolean draft;
	private Object tag;
	private Object chequeNo;
	private Vector<TaxLine> taxLines;
	private long accountId;
	private int chequeBookId;
	private long ledgerId;

	public Object getTag()
	{
		return tag;
	}

	public Object getChequeNo()
	{
		return chequeNo;
	}

	public Vector<TaxLine> getTaxLines()
	{
		return taxLines;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public Vector<TaxLine> getLines()
	{
		return lines;
	}

	public Date getDate()
	{
		return date;
	}

	public int getChequeBookId()
	{
		return chequeBookId;
	}

	public void setVoucherType(String voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setTransactionType(String transactionType)
	{
		this.transactionType = transactionType;
	}

	/**
	 * Stores the caller's Vector reference itself, so later changes the caller makes to that
	 * Vector also show in this voucher.
	 */
	public void setLines(Vector<TaxLine> lines)
	{
		this.lines = lines;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setDraft(boolean draft)
	{
		this.draft = draft;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}
}
