/*
 * Carries one lot of stock as a serializable value that is also a BatchNumber, so it can go
 * wherever that type is accepted. Its fields are read through getters, and in this class only
 * status, batchRows and sourceName can be set. getName and getLotName return the same field.
 */
package com.as.common;

import java.io.Serializable;
import java.util.Vector;

/**
 * Lot: plain data carried to and from the server, with the fields its callers set and read. A lot is a
 * BatchNumber: the Unclear Stock rows a clearing for sale hands on are read as such (StockHelper.clearForSale).
 */
public class Lot extends BatchNumber implements Serializable
{
	/**
	 * Changing this value makes lots serialized under the old value unreadable with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String status;
	/**
	 * This is a raw Vector, and every element in it must be Serializable for the lot to serialize.
	 * setBatchRows stores the caller's Vector itself, so any later change the caller makes to it
	 * shows through here.
	 */
	private Vector batchRows;
	private String sourceName;
	private Object jobId;
	private Object batchCode;
	private Object typeId;
	private Object lotSeries;
	private java.math.BigDecimal distributedQty;
	private Object fromWorker;
	/**
	 * Reads as 0 when never set.
	 */
	private long lotId;
	private java.math.BigDecimal balanceQty;
	private Object slipNo;
	private String sourceType;
	private Object issueType;
	private Object lotNumber;
	/**
	 * Defaults to false, so a lot whose value is never set reads as not for sale.
	 */
	private boolean forSale;
	private String lotName;
	private Object styleId;
	private long sourceId;
	private java.util.Date date;
	private java.util.Date createdDate;
	private Object remarks;
	private Object sourceKind;
	private java.math.BigDecimal qtyIn;
	private long orderSlipId;
	private String artNo;
	private Object itemId;
	private Object masterRemarks;

	public Object getJobId()
	{
		return jobId;
	}

	public Object getBatchCode()
	{
		return batchCode;
	}

	public Object getTypeId()
	{
		return typeId;
	}

	public Object getLotSeries()
	{
		return lotSeries;
	}

	public java.math.BigDecimal getDistributedQty()
	{
		return distributedQty;
	}

	public Object getFromWorker()
	{
		return fromWorker;
	}

	public long getLotId()
	{
		return lotId;
	}

	public java.math.BigDecimal getBalanceQty()
	{
		return balanceQty;
	}

	public Object getSlipNo()
	{
		return slipNo;
	}

	public String getSourceType()
	{
		return sourceType;
	}

	public Object getIssueType()
	{
		return issueType;
	}

	public Object getLotNumber()
	{
		return lotNumber;
	}

	public boolean isForSale()
	{
		return forSale;
	}

	public String getLotName()
	{
		return lotName;
	}

	/** The lot's name (getLotName), as 032's InvoicePrinter reads it. */
	public String getName()
	{
		return lotName;
	}

	public Object getStyleId()
	{
		return styleId;
	}

	public long getSourceId()
	{
		return sourceId;
	}

	/**
	 * Returns the stored Date object, which is mutable, so changing it through the result changes
	 * this lot's date too.
	 */
	public java.util.Date getDate()
	{
		return date;
	}

	public java.util.Date getCreatedDate()
	{
		return createdDate;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public Object getSourceKind()
	{
		return sourceKind;
	}

	public java.math.BigDecimal getQtyIn()
	{
		return qtyIn;
	}

	public long getOrderSlipId()
	{
		return orderSlipId;
	}

	public String getArtNo()
	{
		return artNo;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public Object getMasterRemarks()
	{
		return masterRemarks;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setBatchRows(Vector batchRows)
	{
		this.batchRows = batchRows;
	}

	public void setSourceName(String sourceName)
	{
		this.sourceName = sourceName;
	}
}
