package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** AttendanceMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AttendanceMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector entries;
	private String type;
	private boolean informParents;
	private String presentMembers;
	private Vector promotions;

	public Vector getPromotions()
	{
		return promotions;
	}

	/** True when the reply carries the promotions of the students marked. */
	public boolean hasPromotions()
	{
		return promotions != null && !promotions.isEmpty();
	}

	public String getPresentMembers()
	{
		return presentMembers;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setInformParents(boolean informParents)
	{
		this.informParents = informParents;
	}

	public void setPresentMembers(String presentMembers)
	{
		this.presentMembers = presentMembers;
	}

	private java.util.Date date;

	public java.util.Date getDate()
	{
		return date;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}
}
