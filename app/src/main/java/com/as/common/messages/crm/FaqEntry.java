/*
 * Holds one question entry for serialization with its contact, party, category and report ids and
 * two FaqDetail parts, detail and answer, each read through its own getter.
 */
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
	/**
	 * Two separate FaqDetail references, so detail and answer may hold different codes and
	 * messages; FaqDetail.getText returns the message of whichever one is read.
	 */
	private FaqDetail detail;
	private FaqDetail answer;
	private int reportId;
	private int id;
	private String oldName;
	private long categoryId;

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

	public FaqDetail getAnswer()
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

	public long getCategoryId()
	{
		return categoryId;
	}
	public String getOldName()
	{
		return oldName;
	}
}
