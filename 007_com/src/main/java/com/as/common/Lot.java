package com.as.common;

import java.io.Serializable;
import java.util.Vector;

/** Lot: plain data carried to and from the server, with the fields its callers set and read. */
public class Lot implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String status;
	private Vector batchRows;
	private String sourceName;
	private Object jobId;
	private Object batchCode;
	private Object typeId;
	private Object lotSeries;
	private Object distributedQty;
	private Object fromWorker;
	private long lotId;
	private Object balanceQty;
	private Object slipNo;
	private String sourceType;
	private Object issueType;
	private Object lotNumber;
	private boolean forSale;
	private String lotName;
	private Object styleId;
	private Object sourceId;
	private Object date;
	private Object createdDate;
	private Object remarks;
	private Object sourceKind;
	private Object qtyIn;
	private int orderSlipId;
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

	public Object getDistributedQty()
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

	public Object getBalanceQty()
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

	public Object getSourceId()
	{
		return sourceId;
	}

	public Object getDate()
	{
		return date;
	}

	public Object getCreatedDate()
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

	public Object getQtyIn()
	{
		return qtyIn;
	}

	public int getOrderSlipId()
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
