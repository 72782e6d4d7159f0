/*
 * Holds a named entry tied to a party id, with a display name, case number and section flag; every
 * field has a plain getter and setter.
 */
package com.as.common;

import java.io.Serializable;

/** ItemRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long partyId;
	private String name;
	private String displayName;
	/**
	 * section is a primitive boolean, so a record never given a value reports isSection() as
	 * false, just as an unset partyId reads 0.
	 */
	private boolean section;
	private String caseNo;

	public long getPartyId()
	{
		return partyId;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public boolean isSection()
	{
		return section;
	}

	public void setSection(boolean section)
	{
		this.section = section;
	}

	public String getCaseNo()
	{
		return caseNo;
	}

	public void setCaseNo(String caseNo)
	{
		this.caseNo = caseNo;
	}
}
