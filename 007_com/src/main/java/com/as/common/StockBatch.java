package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** StockBatch: plain data carried to and from the server, with the fields its callers set and read. */
public class StockBatch implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long batchId;
	private BigDecimal rate;
	private Object batchNo;
	private Object unitFactor;
	private String remarks;

	public long getBatchId()
	{
		return batchId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public Object getBatchNo()
	{
		return batchNo;
	}

	public Object getUnitFactor()
	{
		return unitFactor;
	}

	public String getRemarks()
	{
		return remarks;
	}
}
