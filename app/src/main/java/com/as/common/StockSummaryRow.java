package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** StockSummaryRow: plain data carried to and from the server, with the fields its callers set and read. */
public class StockSummaryRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal altQtyValue;
	private BigDecimal quantity;
	private String qty;
	private String altQtyText;
	private Object label;
	private Object YValue;
	private Object name;
	private int linkedId;
	private long itemId;
	private String XValue;
	private BigDecimal amount;
	private long godownId;
	private ItemType itemType;
	private int linkedRef;
	private Object groupText;

	public BigDecimal getAltQtyValue()
	{
		return altQtyValue;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public String getQty()
	{
		return qty;
	}

	public Object getYValue()
	{
		return YValue;
	}

	/** The quantity before formatting. */
	public BigDecimal getQtyValue()
	{
		return quantity;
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

	public long getGodownId()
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

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setAltQtyValue(BigDecimal altQtyValue)
	{
		this.altQtyValue = altQtyValue;
	}

	public void setGodownId(long godownId)
	{
		this.godownId = godownId;
	}

	/** Restaurant rows: the table is the godown the row is grouped by. */
	public void setTableId(long tableId)
	{
		this.godownId = tableId;
	}

	/** Status (or quantity) label of a restaurant row. */
	public Object getLabel()
	{
		return label;
	}

	public void setLabel(Object label)
	{
		this.label = label;
	}

	/** The item's display text; the report reads it as the row name. */
	public void setItemText(String itemText)
	{
		this.name = itemText;
	}

	public Object getGroupText()
	{
		return groupText;
	}

	/** The formatted quantity; the report reads it as qty. */
	public void setQtyText(String qtyText)
	{
		this.qty = qtyText;
	}

	public String getAltQtyText()
	{
		return altQtyText;
	}

	public void setAltQtyText(String altQtyText)
	{
		this.altQtyText = altQtyText;
	}
}
