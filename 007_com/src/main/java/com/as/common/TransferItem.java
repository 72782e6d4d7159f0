package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** TransferItem: plain data carried to and from the server, with the fields its callers set and read. */
public class TransferItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal quantity;
	private Object styleId;
	private Object typeId;
	private Object remarks;
	private Object itemId;
	private String oldName;
	private BigDecimal rate;

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Object getStyleId()
	{
		return styleId;
	}

	public Object getTypeId()
	{
		return typeId;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public String getOldName()
	{
		return oldName;
	}

	public BigDecimal getRate()
	{
		return rate;
	}
}
