package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** Product: plain data carried to and from the server, with the fields its callers set and read. */
public class Product implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private Object unitValue;
	private long productInfoId;
	private int categoryId;
	private Object code;
	private String storageLocation;
	private long infoId;
	private int typeId;
	private Object name;
	private BigDecimal rate;
	private int unitId;
	private Object productId;

	public Product()
	{
	}

	/** A job work item as the 026 printers look it up (025 JobWorkModule: the item is its own product info). */
	public Product(long id, Object name, long productInfoId, int unitId)
	{
		this.id = id;
		this.name = name;
		this.productInfoId = productInfoId;
		this.infoId = productInfoId;
		this.unitId = unitId;
	}

	public long getId()
	{
		return id;
	}

	public Object getUnitValue()
	{
		return unitValue;
	}

	public long getProductInfoId()
	{
		return productInfoId;
	}

	public int getCategoryId()
	{
		return categoryId;
	}

	public Object getCode()
	{
		return code;
	}

	public String getStorageLocation()
	{
		return storageLocation;
	}

	public long getInfoId()
	{
		return infoId;
	}

	public int getTypeId()
	{
		return typeId;
	}

	public Object getName()
	{
		return name;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public int getUnitId()
	{
		return unitId;
	}

	public Object getProductId()
	{
		return productId;
	}
}
