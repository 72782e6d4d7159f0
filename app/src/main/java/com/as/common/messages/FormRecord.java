/*
 * A bean for a form record, in which each property has a plain getter and setter with no checks.
 */
package com.as.common.messages;

import java.io.Serializable;

/** A medicine form record of a company: name and description. */
public class FormRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * id is a long and 0 until set, while companyId is a String and null until set.
	 */
	private long id;
	private String name;
	private String description;
	private String companyId;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getCompanyId()
	{
		return companyId;
	}

	public void setCompanyId(String companyId)
	{
		this.companyId = companyId;
	}
}
