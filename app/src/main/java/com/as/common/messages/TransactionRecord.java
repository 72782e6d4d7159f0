package com.as.common.messages;

import java.io.Serializable;

/** TransactionRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class TransactionRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Long id;
	private String key;

	public Long getId()
	{
		return id;
	}

	public String getKey()
	{
		return key;
	}
}
