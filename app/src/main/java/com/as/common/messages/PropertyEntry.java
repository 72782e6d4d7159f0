package com.as.common.messages;

import java.io.Serializable;

/** PropertyEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class PropertyEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String value;
	private String key;
	private long subCategoryId;
	private long categoryId;
	private String description;

	public String getKey()
	{
		return key;
	}

	public long getSubCategoryId()
	{
		return subCategoryId;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public String getDescription()
	{
		return description;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
