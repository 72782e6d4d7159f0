package com.as.common.messages.crm;

import com.as.common.messages.UserInfo;
import java.io.Serializable;

/** FaqEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class FaqEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private UserInfo contact;
	private long partyId;
	private String question;
	private FaqDetail detail;
	private Object answer;
	private int reportId;
	private int id;
	private String oldName;

	public UserInfo getContact()
	{
		return contact;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public String getQuestion()
	{
		return question;
	}

	public FaqDetail getDetail()
	{
		return detail;
	}

	public Object getAnswer()
	{
		return answer;
	}

	public int getReportId()
	{
		return reportId;
	}

	public int getId()
	{
		return id;
	}

	public String getOldName()
	{
		return oldName;
	}
}
