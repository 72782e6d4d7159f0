package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** StatementMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class StatementMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String title;
	private String companyCode;
	private Vector items;
	private long accountCode;

	public String getTitle()
	{
		return title;
	}

	public String getCompanyCode()
	{
		return companyCode;
	}

	public Vector getItems()
	{
		return items;
	}

	public long getAccountCode()
	{
		return accountCode;
	}
}
