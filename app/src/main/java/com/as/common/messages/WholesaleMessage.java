/*
 * Carries a wholesale slip: party, slip and issue numbers, dates, days, fine weight, a type and a
 * Vector of items. Most fields have both a getter and a setter. name has only a setter and issueNo
 * has only a getter. No setter validates its input, so for example type accepts any String and not
 * only the two letters described on getType.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** WholesaleMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class WholesaleMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	/**
	 * A raw Vector kept by reference: setItems stores the caller's Vector and getItems returns
	 * that same object, so edits made after setting show up in the message.
	 */
	private Vector items;
	private BigDecimal fineWeight;
	private String type;
	/**
	 * issueId, issueNo and issueSlipNo are three separate fields; setting one does not update the
	 * others.
	 */
	private long issueId;
	/**
	 * issueDate and date are both java.sql.Date, without time of day, and each is stored as the
	 * given reference.
	 */
	private java.sql.Date issueDate;
	private long slipNo;
	private Object issueNo;
	private long partyId;
	private java.sql.Date date;
	/**
	 * An int that reads 0 when setDays is never called.
	 */
	private int days;
	private int issueSlipNo;

	public java.sql.Date getIssueDate()
	{
		return issueDate;
	}

	public long getSlipNo()
	{
		return slipNo;
	}

	public long getIssueId()
	{
		return issueId;
	}

	public Object getIssueNo()
	{
		return issueNo;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Vector getItems()
	{
		return items;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setFineWeight(BigDecimal fineWeight)
	{
		this.fineWeight = fineWeight;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setIssueId(long issueId)
	{
		this.issueId = issueId;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	/** "I" for an issue slip, "R" for a receipt slip. */
	public String getType()
	{
		return type;
	}

	public void setSlipNo(long slipNo)
	{
		this.slipNo = slipNo;
	}

	public void setIssueDate(java.sql.Date issueDate)
	{
		this.issueDate = issueDate;
	}

	public java.sql.Date getDate()
	{
		return date;
	}

	public void setDate(java.sql.Date date)
	{
		this.date = date;
	}

	public int getDays()
	{
		return days;
	}

	public void setDays(int days)
	{
		this.days = days;
	}

	public int getIssueSlipNo()
	{
		return issueSlipNo;
	}

	public void setIssueSlipNo(int issueSlipNo)
	{
		this.issueSlipNo = issueSlipNo;
	}

	public BigDecimal getFineWeight()
	{
		return fineWeight;
	}

	public long getPartyId()
	{
		return partyId;
	}
}
