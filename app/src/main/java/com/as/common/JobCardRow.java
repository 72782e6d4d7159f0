/*
 * Holds one row pairing an item with a job, with its quantity, detail id and sort key; further
 * descriptive values are attached through setters.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** JobCardRow: plain data carried to and from the server, with the fields its callers set and read. */
public class JobCardRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * quantity is a long, so it holds whole counts only, unlike the BigDecimal sortKey.
	 */
	private long quantity;
	private Object jobId;
	private Object detailId;
	private BigDecimal sortKey;
	private long itemId;
	private Object jobRate;
	private Object jobName;
	private Object groupName;
	private Object category;

	public long getQuantity()
	{
		return quantity;
	}

	public Object getJobId()
	{
		return jobId;
	}

	public Object getDetailId()
	{
		return detailId;
	}

	public BigDecimal getSortKey()
	{
		return sortKey;
	}

	public long getItemId()
	{
		return itemId;
	}

	/**
	 * jobRate, jobName, groupName and category have setters that take any Object but no getters,
	 * so once set they travel in the serialized row.
	 */
	public void setJobRate(Object jobRate)
	{
		this.jobRate = jobRate;
	}

	public void setDetailId(Object detailId)
	{
		this.detailId = detailId;
	}

	public void setJobName(Object jobName)
	{
		this.jobName = jobName;
	}

	public void setQuantity(long quantity)
	{
		this.quantity = quantity;
	}

	public void setGroupName(Object groupName)
	{
		this.groupName = groupName;
	}

	public void setCategory(Object category)
	{
		this.category = category;
	}
}
