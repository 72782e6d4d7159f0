package com.as.common.messages;

import java.io.Serializable;

/** PropertyEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class PropertyEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String value;
	private Object key;
	private Object subCategoryId;
	private Object categoryId;
	private Object description;

	public Object getKey()
	{
		return key;
	}

	public Object getSubCategoryId()
	{
		return subCategoryId;
	}

	public Object getCategoryId()
	{
		return categoryId;
	}

	public Object getDescription()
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
