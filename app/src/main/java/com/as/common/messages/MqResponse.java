/*
 * A reply holding a book number, serial range and length, leaf count, print format and account id,
 * plus a completion flag and an apply-on value. Every setter stores its value as given except
 * setAccountId, which turns whatever it receives into a long.
 */
package com.as.common.messages;

import com.as.common.Message;

/** MqResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class MqResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private long referenceId;
	private Object payload;
	private Object leafCount;
	private Object serialFrom;
	private int serialLength;
	private Object bookNo;
	private long accountId;
	private Object serialTo;
	private long id;
	private Object printFormatId;
	private boolean completed;
	private long applyOn;

	public Object getPayload()
	{
		return payload;
	}

	public Object getLeafCount()
	{
		return leafCount;
	}

	public Object getSerialFrom()
	{
		return serialFrom;
	}

	public int getSerialLength()
	{
		return serialLength;
	}

	public Object getBookNo()
	{
		return bookNo;
	}

	/** The ledger account the cheque book belongs to. */
	public long getAccountId()
	{
		return accountId;
	}

	public Object getSerialTo()
	{
		return serialTo;
	}

	public long getId()
	{
		return id;
	}

	public Object getPrintFormatId()
	{
		return printFormatId;
	}

	public boolean isCompleted()
	{
		return completed;
	}

	public long getApplyOn()
	{
		return applyOn;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}

	/** The account's id (a number, or its text); 0 when none. */
	public void setAccountId(Object accountId)
	{
		// Any Number is narrowed with longValue, so 12.9 becomes 12.
		if (accountId instanceof Number) {
			this.accountId = ((Number) accountId).longValue();
		} else if (accountId != null && accountId.toString().trim().matches("-?\\d+")) {
			this.accountId = Long.parseLong(accountId.toString().trim());
		} else {
			// Null and any value not caught above end here.
			this.accountId = 0L;
		}
	}

	public void setBookNo(Object bookNo)
	{
		this.bookNo = bookNo;
	}

	public void setSerialFrom(Object serialFrom)
	{
		this.serialFrom = serialFrom;
	}

	public void setSerialTo(Object serialTo)
	{
		this.serialTo = serialTo;
	}

	public void setLeafCount(Object leafCount)
	{
		this.leafCount = leafCount;
	}

	public void setSerialLength(int serialLength)
	{
		this.serialLength = serialLength;
	}

	public void setApplyOn(long applyOn)
	{
		this.applyOn = applyOn;
	}

	public void setPrintFormatId(Object printFormatId)
	{
		this.printFormatId = printFormatId;
	}
}
