package com.as.common.messages;

import java.io.Serializable;

/** SessionDraft: plain data carried to and from the server, with the fields its callers set and read. */
public class SessionDraft implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long accountId;
	private Object draft;

	public long getAccountId()
	{
		return accountId;
	}

	public Object getDraft()
	{
		return draft;
	}

	private String name;

	public SessionDraft()
	{
	}

	/** A window's unsaved voucher kept under its draft file name (CreateSale, CreatePurchase, ...). */
	public SessionDraft(Object draft, String name)
	{
		this.draft = draft;
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
