package com.as.common.messages;

import java.io.Serializable;
import java.util.Date;

/**
 * PrintParams: plain data carried to and from the server, with the fields its callers set and read.
 * A message, as its subclass PeriodRequest (AccountStatement prints with the PeriodRequest it fills).
 */
public class PrintParams extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	private boolean itemWise;
	private String partyName;
	private Date fromDate;
	private String summary;
	private String title;
	private Date toDate;
	private boolean groupId;
	private long partyId;
	private boolean confirmation;
	private String code;

	public Date getFromDate()
	{
		return fromDate;
	}

	public String getPartyName()
	{
		return partyName;
	}

	public String getSummary()
	{
		return summary;
	}

	public boolean isItemWise()
	{
		return itemWise;
	}

	public String getTitle()
	{
		return title;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public String getOldName()
	{
		return oldName;
	}

	public boolean getGroupId()
	{
		return groupId;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public boolean isConfirmation()
	{
		return confirmation;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setItemWise(boolean itemWise)
	{
		this.itemWise = itemWise;
	}

	public void setPartyName(String partyName)
	{
		this.partyName = partyName;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	/** The text printed as the statement's summary (AccountStatement: its pending cheques). */
	public void setSummary(String summary)
	{
		this.summary = summary;
	}

	/** A confirmation print of the statement (AccountStatement's menu 24). */
	public void setConfirmation(boolean confirmation)
	{
		this.confirmation = confirmation;
	}
}
