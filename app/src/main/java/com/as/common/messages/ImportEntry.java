package com.as.common.messages;

import com.as.common.Message;

/** ImportEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ImportEntry extends ImportSubsResponse
{
	private static final long serialVersionUID = 1L;

	private Object value;
	private String type;
	private String detail;
	private long accountId;
	private long resolvedId;

	public Object getValue()
	{
		return value;
	}

	public String getType()
	{
		return type;
	}

	public String getDetail()
	{
		return detail;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public void setDetail(String detail)
	{
		this.detail = detail;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}

	public void setResolvedId(long resolvedId)
	{
		this.resolvedId = resolvedId;
	}
}
