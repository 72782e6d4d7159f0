package com.as.common;

import java.io.Serializable;

/** PrintFormat: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintFormat implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private Object uid;
	private Object description;
	private int code;
	private int id;
	private int template;
	private boolean logoPrinted;
	private Object type;
	private boolean duePrint;

	public PrintFormat()
	{
	}

	/** A print layout offered in the format lists: its name, paper (shown as description) and format id. */
	public PrintFormat(String name, String paper, int id)
	{
		this.name = name;
		this.description = paper;
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public Object getUid()
	{
		return uid;
	}

	public Object getDescription()
	{
		return description;
	}

	public int getCode()
	{
		return code;
	}

	public int getId()
	{
		return id;
	}

	public int getTemplate()
	{
		return template;
	}

	public boolean isLogoPrinted()
	{
		return logoPrinted;
	}

	public Object getType()
	{
		return type;
	}

	public boolean isDuePrint()
	{
		return duePrint;
	}
}
