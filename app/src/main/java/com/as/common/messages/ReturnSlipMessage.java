package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ReturnSlipMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ReturnSlipMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private java.util.Date returnDate;

	private long slipId;
	private boolean inward;
	private Vector items;

	public void setSlipId(long slipId)
	{
		this.slipId = slipId;
	}

	public void setInward(boolean inward)
	{
		this.inward = inward;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public java.util.Date getReturnDate()
	{
		return returnDate;
	}

	public void setReturnDate(java.util.Date returnDate)
	{
		this.returnDate = returnDate;
	}
}
