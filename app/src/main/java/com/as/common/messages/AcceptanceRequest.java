/*
 * Carries an acceptance request for a ledger: the caller sets the ledger id, a Vector of entry
 * ids, a request type, an accept flag and an fy_from_date value. The receiver reads back the entry
 * ids, type and flag. Each setter stores its argument unchanged.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** AcceptanceRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class AcceptanceRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long ledgerId;
	private String requestType;
	/**
	 * The Vector is kept by reference, so later changes the caller makes to it show through
	 * getEntryIds.
	 */
	private Vector entryIds;
	private String acceptFlag;
	private Object fy_from_date;

	public String getAcceptFlag()
	{
		return acceptFlag;
	}

	public Vector getEntryIds()
	{
		return entryIds;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setEntryIds(Vector entryIds)
	{
		this.entryIds = entryIds;
	}

	public void setAcceptFlag(String acceptFlag)
	{
		this.acceptFlag = acceptFlag;
	}

	public void setFy_from_date(Object fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}
}
