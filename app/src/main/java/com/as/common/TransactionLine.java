package com.as.common;

import java.io.Serializable;

/** TransactionLine: plain data carried to and from the server, with the fields its callers set and read. */
public class TransactionLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Long entryId;
	private Long id;
	private String remarks;

	public Long getEntryId()
	{
		return entryId;
	}

	public Long getId()
	{
		return id;
	}

	public String getRemarks()
	{
		return remarks;
	}
}
