package com.as.common.messages;

import java.io.Serializable;

/** HsnCode: plain data carried to and from the server, with the fields its callers set and read. */
public class HsnCode implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String description;
	private String code;
	private boolean duplicateRequest;
	private Long id;
	private long effectiveDate;
	private Object name;

	public String getDescription()
	{
		return description;
	}

	public String getCode()
	{
		return code;
	}

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	public Long getId()
	{
		return id;
	}

	public long getEffectiveDate()
	{
		return effectiveDate;
	}

	public Object getName()
	{
		return name;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}
}
