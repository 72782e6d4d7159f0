package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** TestCatalogItem: plain data carried to and from the server, with the fields its callers set and read. */
public class TestCatalogItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String unit;
	private String name;
	private BigDecimal price;
	private Category category;
	private Long id;
	private Object groupId;

	public String getUnit()
	{
		return unit;
	}

	public String getName()
	{
		return name;
	}

	public BigDecimal getPrice()
	{
		return price;
	}

	public Category getCategory()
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
