/*
 * Holds one guest's visit for sending to the server: the booking number, the guest and ledger ids,
 * the visit date, and head counts split into children and adults by sex, plus a separate member
 * count.
 */
package com.as.common.messages;

import java.io.Serializable;

/** GuestVisit: plain data carried to and from the server, with the fields its callers set and read. */
public class GuestVisit implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String bookingNo;
	/**
	 * An int, matching the type of Guest's id.
	 */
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

	/**
	 * The setter keeps the caller's Date object itself, so changing that object afterwards changes
	 * this visit's date too.
	 */
	private java.util.Date visitDate;

	public java.util.Date getVisitDate()
	{
		return visitDate;
	}

	public void setVisitDate(java.util.Date visitDate)
	{
		this.visitDate = visitDate;
	}

	private int childMale;

	public int getChildMale()
	{
		return childMale;
	}

	public void setChildMale(int childMale)
	{
		this.childMale = childMale;
	}

	private int childFemale;

	public int getChildFemale()
	{
		return childFemale;
	}

	public void setChildFemale(int childFemale)
	{
		this.childFemale = childFemale;
	}

	private int adultMale;

	public int getAdultMale()
	{
		return adultMale;
	}

	public void setAdultMale(int adultMale)
	{
		this.adultMale = adultMale;
	}

	private int adultFemale;

	public int getAdultFemale()
	{
		return adultFemale;
	}

	public void setAdultFemale(int adultFemale)
	{
		this.adultFemale = adultFemale;
	}

	/**
	 * Stored on its own; nothing here adds the four child and adult counts into it.
	 */
	private int memberCount;

	public int getMemberCount()
	{
		return memberCount;
	}

	public void setMemberCount(int memberCount)
	{
		this.memberCount = memberCount;
	}
}
