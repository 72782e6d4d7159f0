package com.as.common.messages;

import java.io.Serializable;

/** AwardDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class AwardDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String awardName;
	private java.util.Date awardDate;
	private String remarks;

	public String getAwardName()
	{
		return awardName;
	}

	public void setAwardName(String awardName)
	{
		this.awardName = awardName;
	}

	public java.util.Date getAwardDate()
	{
		return awardDate;
	}

	public void setAwardDate(java.util.Date awardDate)
	{
		this.awardDate = awardDate;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}
}
