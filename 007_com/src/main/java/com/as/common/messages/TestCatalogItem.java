package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** TestCatalogItem: plain data carried to and from the server, with the fields its callers set and read. */
public class TestCatalogItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object unit;
	private Object name;
	private BigDecimal price;
	private Object category;
	private Long id;
	private Object groupId;

	public Object getUnit()
	{
		return unit;
	}

	public Object getName()
	{
		return name;
	}

	public BigDecimal getPrice()
	{
		return price;
	}

	public Object getCategory()
	{
		return category;
	}

	public Long getId()
	{
		return id;
	}

	public Object getGroupId()
	{
		return groupId;
	}
}
