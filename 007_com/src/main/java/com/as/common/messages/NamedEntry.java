package com.as.common.messages;

import java.io.Serializable;

/** NamedEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class NamedEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;

	public long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	/** Lines of a barcode set (PurchaseLine rows), read by the sale order window. */
	private java.util.Vector lines;

	public java.util.Vector getLines()
	{
		return lines;
	}

	public void setLines(java.util.Vector lines)
	{
		this.lines = lines;
	}
}
