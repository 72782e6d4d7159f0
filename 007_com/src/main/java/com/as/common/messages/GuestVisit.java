package com.as.common.messages;

import java.io.Serializable;

/** GuestVisit: plain data carried to and from the server, with the fields its callers set and read. */
public class GuestVisit implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String bookingNo;
	private int guestId;
	private long ledgerId;

	public void setBookingNo(String bookingNo)
	{
		this.bookingNo = bookingNo;
	}

	public void setGuestId(int guestId)
	{
		this.guestId = guestId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}
}
