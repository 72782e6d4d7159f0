package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** ConsolidatedLine: plain data carried to and from the server, with the fields its callers set and read. */
public class ConsolidatedLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object oldName;
	private Object amount;
	private String workerName;
	private int jobId;
	private BigDecimal payQty;
	private Object lotName;
	private int lotNo;
	private Object name;
	private Object date;
	private int processId;
	private BigDecimal jobRate;
	private BigDecimal rateQty;
	private Object artNo;
	private long itemId;
	private Object itemTypeId;
	private Object itemStyleId;

	public String getWorkerName()
	{
		return workerName;
	}

	public int getJobId()
	{
		return jobId;
	}

	public BigDecimal getPayQty()
	{
		return payQty;
	}

	public Object getLotName()
	{
		return lotName;
	}

	public int getLotNo()
	{
		return lotNo;
	}

	public Object getName()
	{
		return name;
	}

	public Object getDate()
	{
		return date;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setAmount(Object amount)
	{
		this.amount = amount;
	}

	public void setDate(Object date)
	{
		this.date = date;
	}

	public void setName(Object name)
	{
		this.name = name;
	}

	public void setLotNo(int lotNo)
	{
		this.lotNo = lotNo;
	}

	public void setProcessId(int processId)
	{
		this.processId = processId;
	}

	public void setJobRate(BigDecimal jobRate)
	{
		this.jobRate = jobRate;
	}

	public void setRateQty(BigDecimal rateQty)
	{
		this.rateQty = rateQty;
	}

	public void setPayQty(BigDecimal payQty)
	{
		this.payQty = payQty;
	}

	public void setArtNo(Object artNo)
	{
		this.artNo = artNo;
	}

	public void setJobId(int jobId)
	{
		this.jobId = jobId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setItemTypeId(Object itemTypeId)
	{
		this.itemTypeId = itemTypeId;
	}

	public void setItemStyleId(Object itemStyleId)
	{
		this.itemStyleId = itemStyleId;
	}

	public void setLotName(Object lotName)
	{
		this.lotName = lotName;
	}
}
