/*
 * Carries a society bill request to the server and its lists back: the caller fills the fields its
 * request type needs, such as charge ids, dates, amount, ledger and lines, and reads the bill
 * lines, total lines, lines, ledger and booking reference from the reply. Only some fields have
 * getters, so fields such as action, description or amount are write-only here.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/**
 * A society bill request: the charges, bill lines and dates for generating (SED, SCCI) and submitting (SBGR) bills.
 */
public class BillRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector billLines;
	private String requestType;
	/**
	 * Has a getter but no setter, so it stays null unless the object arrives through
	 * deserialization with it filled.
	 */
	private Vector totalLines;
	private String action;
	private Vector chargeIds;
	/**
	 * Both dates are java.sql.Date through the import, so a java.util.Date must be converted
	 * before setStartDate or setEndDate.
	 */
	private Date startDate;
	private Date endDate;
	private String description;
	private boolean duplicateRequest;
	private Vector items;
	private String oldName;
	private java.math.BigDecimal amount;
	private Object bookingRef;
	/**
	 * A long, so an unset ledger reads 0, not null.
	 */
	private long ledgerId;
	private Vector lines;
	private String messageType;
	private String reference;

	public Vector getBillLines()
	{
		return billLines;
	}

	public void setBillLines(Vector billLines)
	{
		this.billLines = billLines;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public Vector getTotalLines()
	{
		return totalLines;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setChargeIds(Vector chargeIds)
	{
		this.chargeIds = chargeIds;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setStartDate(Date startDate)
	{
		this.startDate = startDate;
	}

	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}

	public void setAmount(java.math.BigDecimal amount)
	{
		this.amount = amount;
	}

	public Object getBookingRef()
	{
		return bookingRef;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}

	public Vector getLines()
	{
		return lines;
	}

	public String getMessageType()
	{
		return messageType;
	}

	public String getReference()
	{
		return reference;
	}

	public void setLines(Vector lines)
	{
		this.lines = lines;
	}

	public void setMessageType(String messageType)
	{
		this.messageType = messageType;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setBookingRef(Object bookingRef)
	{
		this.bookingRef = bookingRef;
	}
}
