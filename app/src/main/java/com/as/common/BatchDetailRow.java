/*
 * Serializable detail row for a batch: BigDecimal quantities and sizes, a Unit, an item id,
 * references held as Object and a financial-year start date. Quantity, length, breadth and
 * taxableAmount can be changed through setters. Every other field has only a getter, so it keeps
 * its null or zero default unless the object arrives already filled, for example by
 * deserialization.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** BatchDetailRow: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchDetailRow implements Serializable
{
	/**
	 * A fixed stream version lets older serialized rows still load after fields are added or
	 * removed; missing fields take their defaults. Changing a field's type to an incompatible one
	 * makes reading fail.
	 */
	private static final long serialVersionUID = 1L;

	private BigDecimal quantity;
	private BigDecimal length;
	private BigDecimal breadth;
	private BigDecimal taxableAmount;
	/**
	 * The getter returns this Unit reference as it is, so changes made through it show up in this
	 * row.
	 */
	private Unit unit;
	private BigDecimal pieces;
	private Object invoiceNo;
	private BigDecimal packSize;
	/**
	 * This is java.sql.Date, not java.util.Date, so code that passes a java.util.Date must convert
	 * it first.
	 */
	private Date fy_from_date;
	private String oldName;
	private long itemId;
	private BigDecimal rate;
	private Object tranId;

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Unit getUnit()
	{
		return unit;
	}

	public BigDecimal getPieces()
	{
		return pieces;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public BigDecimal getPackSize()
	{
		return packSize;
	}

	public Date getFy_from_date()
	{
		return fy_from_date;
	}

	public BigDecimal getBreadth()
	{
		return breadth;
	}

	public BigDecimal getTaxableAmount()
	{
		return taxableAmount;
	}

	public String getOldName()
	{
		return oldName;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getLength()
	{
		return length;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public Object getTranId()
	{
		return tranId;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setLength(BigDecimal length)
	{
		this.length = length;
	}

	public void setBreadth(BigDecimal breadth)
	{
		this.breadth = breadth;
	}

	public void setTaxableAmount(BigDecimal taxableAmount)
	{
		this.taxableAmount = taxableAmount;
	}
}
