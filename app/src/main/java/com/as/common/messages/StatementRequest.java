/*
 * Asks for a statement of one account code over a from and to date, and carries the entries and
 * rows that come back with it. The account code is an int that reads 0 until set. The two dates
 * are java.util.Date objects held by reference, so editing one after setting it changes the
 * request.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;
import java.util.Vector;

/** StatementRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class StatementRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private int accountCode;
	private LedgerAccount ledger;
	private Date fromDate;
	private Vector rows;
	private Date toDate;
	private Vector entries;

	public int getAccountCode()
	{
		return accountCode;
	}

	public LedgerAccount getLedger()
	{
		return ledger;
	}

	public Date getFromDate()
	{
		return fromDate;
	}

	public Vector getRows()
	{
		return rows;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public void setAccountCode(int accountCode)
	{
		this.accountCode = accountCode;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}
}
