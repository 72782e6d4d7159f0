/*
 * Carries a cheque's type, id, number, date, voucher type and account, plus a raw Vector of lines.
 * Only chequeType and date can be both set and read here; chequeNo is read-only, and chequeId,
 * voucherType, lines and accountId are write-only.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ChequeReceiptMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ChequeReceiptMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String chequeType;
	/**
	 * A boxed Long, so it stays null until setChequeId is called, and setChequeId may also set it
	 * back to null.
	 */
	private Long chequeId;
	private String voucherType;
	private Vector lines;
	private int chequeNo;
	private long accountId;
	/**
	 * Kept as text; no date format is checked here.
	 */
	private String date;

	public String getDate()
	{
		return date;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public int getChequeNo()
	{
		return chequeNo;
	}

	public String getChequeType()
	{
		return chequeType;
	}

	public void setChequeType(String chequeType)
	{
		this.chequeType = chequeType;
	}

	public void setChequeId(Long chequeId)
	{
		this.chequeId = chequeId;
	}

	public void setVoucherType(String voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setLines(Vector lines)
	{
		this.lines = lines;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}
}
