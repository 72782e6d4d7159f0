package com.as.common.admin;

import java.io.Serializable;

/** CompanyEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class CompanyEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private Long id;

	public String getName()
	{
		return name;
	}

	public Long getId()
	{
		return id;
	}
}
