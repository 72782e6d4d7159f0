package com.as.common;

/** ModuleMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ModuleMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String remarks;
	private String name;
	private String type;

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setType(String type)
	{
		this.type = type;
	}
}
