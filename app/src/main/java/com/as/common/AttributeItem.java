/*
 * Holds one item's stock measures for serialization: BigDecimal quantity, balance, pieces, length,
 * breadth and value, plus item, type, style and shelf ids. value is the only field with a setter.
 * The others keep their Java defaults (null or 0) unless serialization fills them.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** AttributeItem: plain data carried to and from the server, with the fields its callers set and read. */
public class AttributeItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal quantity;
	private BigDecimal balance;
	private BigDecimal pieces;
	private long shelfId;
	private BigDecimal breadth;
	private long style;
	private long itemId;
	private long type;
	private BigDecimal length;
	private BigDecimal value;
	/**
	 * Object-typed, so readers must cast it to whatever type the sender stored.
	 */
	private Object attributeId;

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public BigDecimal getPieces()
	{
		return pieces;
	}

	public long getShelfId()
	{
		return shelfId;
	}

	public BigDecimal getBreadth()
	{
		return breadth;
	}

	public long getStyle()
	{
		return style;
	}

	public long getItemId()
	{
		return itemId;
	}

	public long getType()
	{
		return type;
	}

	public BigDecimal getLength()
	{
		return length;
	}

	public Object getAttributeId()
	{
		return attributeId;
	}

	public void setValue(BigDecimal value)
	{
		this.value = value;
	}
}
