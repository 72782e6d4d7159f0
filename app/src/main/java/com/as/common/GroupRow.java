package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** GroupRow: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String groupName;
	private String oldName;
	private BigDecimal balance;

	public String getOldName()
	{
		return oldName;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}
}
