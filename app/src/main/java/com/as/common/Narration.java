package com.as.common;

import java.io.Serializable;

/** Narration: plain data carried to and from the server, with the fields its callers set and read. */
public class Narration implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String text;
	private Object type;

	public String getText()
	{
		return text;
	}

	public Object getType()
	{
		return type;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	/** The narration's text: what the narration lookups (the voucher forms' narration field) list and match. */
	@Override
	public String toString()
	{
		return text;
	}
	private long id;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}
}
