package com.as.common.messages;

import java.io.Serializable;

/** GroupRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String memberIds;
	private String name;
	private String mobile;
	private String ledgerName;

	public String getMemberIds()
	{
		return memberIds;
	}

	public String getName()
	{
		return name;
	}

	public String getMobile()
	{
		return mobile;
	}

	public String getLedgerName()
	{
		return ledgerName;
	}
}
