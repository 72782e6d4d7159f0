package com.as.common.messages;

import com.as.common.Message;

/** ConfigResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ConfigResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private int resultCode;
	private String userName;
	private String settings;
	private int rows;
	/** The company's code (result 8: the company profile takes it, BranchInfo.code). */
	private int code;
	private String details;
	private String previousName;

	public int getResultCode()
	{
		return resultCode;
	}

	public String getUserName()
	{
		return userName;
	}

	public String getSettings()
	{
		return settings;
	}

	public int getRows()
	{
		return rows;
	}

	public int getCode()
	{
		return code;
	}

	public String getDetails()
	{
		return details;
	}

	public String getPreviousName()
	{
		return previousName;
	}
}
