package com.as.common.messages;

/** NamedEntry: a barcode set as the scanned-code lookup reads it (BarcodeSetMessage is one). */
public class NamedEntry extends com.as.common.Message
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

	public void setId(long id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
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
