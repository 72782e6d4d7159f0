package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** StockSummaryRow: plain data carried to and from the server, with the fields its callers set and read. */
public class StockSummaryRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object altQtyValue;
	private Object quantity;
	private Object qty;
	private Object YValue;
	private Object qtyValue;
	private Object name;
	private int linkedId;
	private long itemId;
	private String XValue;
	private BigDecimal amount;
	private int godownId;
	private ItemType itemType;
	private int linkedRef;
	private Object groupText;

	public Object getAltQtyValue()
	{
		return altQtyValue;
	}

	public Object getQuantity()
	{
		return quantity;
	}

	public Object getQty()
	{
		return qty;
	}

	public Object getYValue()
	{
		return YValue;
	}

	public Object getQtyValue()
	{
		return qtyValue;
	}

	public Object getName()
	{
		return name;
	}

	public int getLinkedId()
	{
		return linkedId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public String getXValue()
	{
		return XValue;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public int getGodownId()
	{
		return godownId;
	}

	public ItemType getItemType()
	{
		return itemType;
	}

	public void setLinkedRef(int linkedRef)
	{
		this.linkedRef = linkedRef;
	}

	public void setGroupText(Object groupText)
	{
		this.groupText = groupText;
	}
}
