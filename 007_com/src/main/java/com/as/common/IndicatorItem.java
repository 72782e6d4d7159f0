package com.as.common;

import com.as.common.messages.Category;
import java.io.Serializable;
import java.math.BigDecimal;

/** IndicatorItem: plain data carried to and from the server, with the fields its callers set and read. */
public class IndicatorItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object itemName;
	private String label;
	private Object itemCode;
	private BigDecimal quantity;
	private long copies;
	private String serialNumber;
	private Object description;
	private Object startNumber;
	private Object oldName;
	private Category category;

	public Object getItemName()
	{
		return itemName;
	}

	public String getLabel()
	{
		return label;
	}

	public Object getItemCode()
	{
		return itemCode;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getCopies()
	{
		return copies;
	}

	public String getSerialNumber()
	{
		return serialNumber;
	}

	public Object getDescription()
	{
		return description;
	}

	public Object getStartNumber()
	{
		return startNumber;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public Category getCategory()
	{
		return category;
	}
}
