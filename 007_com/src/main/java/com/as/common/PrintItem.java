package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** PrintItem: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintItem implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;

	private String label;
	private BigDecimal quantity;
	private Object flagMessage;
	private long itemId;
	private long tableId;
	private Object itemCode;
	private Object itemName;
	private Object serialNumber;
	private Object description;
	private Object oldName;
	private Object category;
	private BigDecimal amount;
	private Object reference;
	private Object detail;

	public void setLabel(String label)
	{
		this.label = label;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setFlagMessage(Object flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setTableId(long tableId)
	{
		this.tableId = tableId;
	}

	public void setItemCode(Object itemCode)
	{
		this.itemCode = itemCode;
	}

	public void setItemName(Object itemName)
	{
		this.itemName = itemName;
	}

	public void setSerialNumber(Object serialNumber)
	{
		this.serialNumber = serialNumber;
	}

	public void setDescription(Object description)
	{
		this.description = description;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setCategory(Object category)
	{
		this.category = category;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setReference(Object reference)
	{
		this.reference = reference;
	}

	public void setDetail(Object detail)
	{
		this.detail = detail;
	}

	/** A copy of the sticker line (004 BarcodeStickerDialog prints one copy per sticker). */
	@Override
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
