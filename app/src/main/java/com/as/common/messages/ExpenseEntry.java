package com.as.common.messages;

import java.io.Serializable;

/** ExpenseEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ExpenseEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Long id;

	public Long getId()
	{
		return id;
	}
}
