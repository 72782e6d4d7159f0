package com.as.common.messages;

import java.io.Serializable;

/** ComboItem: plain data carried to and from the server, with the fields its callers set and read. */
public class ComboItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String key;
	private Object value;
	private String displayName;

	/** An entry of a selection list: key, shown text and value (006 SheetGenerator months: "", "JAN.", 1). */
	public ComboItem(String key, String displayName, int value)
	{
		this.key = key;
		this.displayName = displayName;
		this.value = value;
	}

	public Object getValue()
	{
		return value;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	/** Lists show the item by its display name. */
	@Override
	public String toString()
	{
		return displayName;
	}
}
