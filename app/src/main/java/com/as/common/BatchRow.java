/*
 * Read-only serializable batch row: a job, work order, lot, style, batch and unit, with in, out,
 * return and shortage quantities, rates, dates and ids. No method changes a field, so its values
 * come only from how the object was filled, for example by deserialization. Getters return the
 * held Lot, Style, Batch and Unit references themselves, not copies.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** BatchRow: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * jobId and workOrderId are int, unlike the long size, shade and item ids, so they hold
	 * smaller ranges of values.
	 */
	private int jobId;
	private Lot lot;
	private Unit unit;
	private int workOrderId;
	/**
	 * Several quantities here (rolls, returnQuantity, balance, qty, outQty) are typed Object.
	 * Callers must cast them, unlike the BigDecimal shortage, inQuantity and quantity.
	 */
	private Object rolls;
	private BigDecimal shortage;
	private long sizeId;
	private BigDecimal inQuantity;
	private Style style;
	private Object batchNo;
	private Object returnQuantity;
	private Object challanNo;
	private Object balance;
	private Object qty;
	/**
	 * quantity and qty are separate fields; getQuantity never falls back to qty.
	 */
	private BigDecimal quantity;
	private Batch batch;
	/**
	 * This is java.sql.Date, so assigning a java.util.Date to it needs a conversion.
	 */
	private Date date;
	private Object rate;
	private long shadeId;
	private Object articleNo;
	private Object outQty;
	private Object artNo;
	private Object oldName;
	private long itemId;
	private Object type;

	public int getJobId()
	{
		return jobId;
	}

	public Lot getLot()
	{
		return lot;
	}

	public Unit getUnit()
	{
		return unit;
	}

	public int getWorkOrderId()
	{
		return workOrderId;
	}

	public Object getRolls()
	{
		return rolls;
	}

	public BigDecimal getShortage()
	{
		return shortage;
	}

	public long getSizeId()
	{
		return sizeId;
	}

	public BigDecimal getInQuantity()
	{
		return inQuantity;
	}

	public Style getStyle()
	{
		return style;
	}

	public Object getBatchNo()
	{
		return batchNo;
	}

	public Object getReturnQuantity()
	{
		return returnQuantity;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public Object getBalance()
	{
		return balance;
	}

	public Object getQty()
	{
		return qty;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Batch getBatch()
	{
		return batch;
	}

	public Date getDate()
	{
		return date;
	}

	public Object getRate()
	{
		return rate;
	}

	public long getShadeId()
	{
		return shadeId;
	}

	public Object getArticleNo()
	{
		return articleNo;
	}

	public Object getOutQty()
	{
		return outQty;
	}

	public Object getArtNo()
	{
		return artNo;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getType()
	{
		return type;
	}
}
