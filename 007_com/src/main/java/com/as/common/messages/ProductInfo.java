package com.as.common.messages;

import com.as.common.Unit;
import java.io.Serializable;
import java.math.BigDecimal;

/** ProductInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class ProductInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal code;
	private long id;
	private int barcodeMode;
	private String name;
	private Object itemCode;
	private Unit unit;
	private String itemName;

	public BigDecimal getCode()
	{
		return code;
	}

	public long getId()
	{
		return id;
	}

	public int getBarcodeMode()
	{
		return barcodeMode;
	}

	public String getName()
	{
		return name;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Object getItemCode()
	{
		return itemCode;
	}

	public Unit getUnit()
	{
		return unit;
	}

	public String getItemName()
	{
		return itemName;
	}

	/** Fills the name the product is listed and looked up by from its item name when the server sent none. */
	public void prepare()
	{
		if (name == null)
		{
			name = itemName;
		}
	}
}
