package com.as.common;

import java.io.Serializable;

/** CodeNameEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class CodeNameEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	private int code;

	public CodeNameEntry()
	{
	}

	/** An entry of a code list (DocumentPrintHelper's GST rate labels; ("", "", 0) = none). */
	public CodeNameEntry(String name, String description, int code)
	{
		this.name = name;
		this.description = description;
		this.code = code;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	public int getCode()
	{
		return code;
	}
}
