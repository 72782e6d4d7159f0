package com.as.common.messages;

import java.io.Serializable;
import java.sql.Date;
import java.util.Vector;

/** ServiceItem: plain data carried to and from the server, with the fields its callers set and read. */
public class ServiceItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long parentId;
	private String pendingTests;
	private String name;
	private Date fy_from_date;
	private String description;
	private long id;

	public long getParentId()
	{
		return parentId;
	}

	public String getPendingTests()
	{
		return pendingTests;
	}

	public void setPendingTests(String pendingTests)
	{
		this.pendingTests = pendingTests;
	}

	public String getName()
	{
		return name;
	}

	public Date getFy_from_date()
	{
		return fy_from_date;
	}

	public String getDescription()
	{
		return description;
	}

	public long getId()
	{
		return id;
	}
}
