package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** BatchStock: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchStock implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long batchId;
	private BigDecimal quantity;
	private BigDecimal rate;
	private Object packs;
	private long styleId;
	private long typeId;
	private String batchType;
	private String remarks;

	public long getBatchId()
	{
		return batchId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public Object getPacks()
	{
		return packs;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public String getBatchType()
	{
		return batchType;
	}

	public String getRemarks()
	{
		return remarks;
	}
}
