/*
 * Carries one issue slip as a message: slip number, date, ids, party, room, vessel and status, two
 * OtherDetails objects and two line Vectors, items and issueLines, each kept in its own field.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;
import java.util.Vector;

/** IssueSlip: plain data carried to and from the server, with the fields its callers set and read. */
public class IssueSlip extends Message
{
	private static final long serialVersionUID = 1L;

	private String vessel;
	private String status;
	/**
	 * details and otherDetails are independent OtherDetails references; setDetails does not fill
	 * otherDetails.
	 */
	private OtherDetails details;
	private Vector items;
	private String issueNo;
	/**
	 * key and roomNo are boxed Longs and may be null, while id and partyId are primitives that
	 * read 0 when unset; branchId is a String in this class.
	 */
	private Long key;
	private String branchId;
	private Long roomNo;
	private Date issueDate;
	private OtherDetails otherDetails;
	private int orderId;
	private Object suffix;
	private long id;
	private long partyId;
	private Vector issueLines;
	private Object series;

	public OtherDetails getDetails()
	{
		return details;
	}

	public Vector getItems()
	{
		return items;
	}

	public String getIssueNo()
	{
		return issueNo;
	}

	public Long getKey()
	{
		return key;
	}

	public String getBranchId()
	{
		return branchId;
	}

	public String getVessel()
	{
		return vessel;
	}

	public Long getRoomNo()
	{
		return roomNo;
	}

	public Date getIssueDate()
	{
		return issueDate;
	}

	public OtherDetails getOtherDetails()
	{
		return otherDetails;
	}

	public int getOrderId()
	{
		return orderId;
	}

	public Object getSuffix()
	{
		return suffix;
	}

	public long getId()
	{
		return id;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public Vector getIssueLines()
	{
		return issueLines;
	}

	public Object getSeries()
	{
		return series;
	}

	public void setVessel(String vessel)
	{
		this.vessel = vessel;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setDetails(OtherDetails details)
	{
		this.details = details;
	}

	public void setRoomNo(Long roomNo)
	{
		this.roomNo = roomNo;
	}
}
