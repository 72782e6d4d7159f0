/*
 * Holds one worker's job-rate line for a lot: job, item, type and style ids, lot number and name,
 * rates, pay quantity, issue date and total amount. Each field has a getter and a setter, except
 * remarks, which has only a getter. No setter checks or derives anything, so totalAmount is not
 * computed here from jobRate and payQty; the caller must compute it and store it.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** WagesRelation: plain data carried to and from the server, with the fields its callers set and read. */
public class WagesRelation implements Serializable
{
	/**
	 * Kept at 1L, so deserializing data whose fields differ from this class leaves the missing
	 * fields at null or 0 instead of raising an error.
	 */
	private static final long serialVersionUID = 1L;

	private long typeId;
	private long styleId;
	private long jobId;
	/**
	 * jobRate, payQty, rateQty and totalAmount are BigDecimal and stay null until they are set, so
	 * arithmetic on them must handle null.
	 */
	private BigDecimal jobRate;
	/**
	 * Typed Object, unlike the String lotName, so a reader must cast it to whatever the caller of
	 * setLotNo stored.
	 */
	private Object lotNo;
	private String lotName;
	private BigDecimal payQty;
	/**
	 * A java.sql.Date, which carries a date without a time of day. It is stored as the given
	 * reference.
	 */
	private Date issueDate;
	private Object remarks;
	private String artNo;
	private BigDecimal rateQty;
	private long itemId;
	private Object oldName;
	private BigDecimal totalAmount;
	/**
	 * workerId, itemId, typeId, styleId and jobId are long and read 0 when never set.
	 */
	private long workerId;

	public long getJobId()
	{
		return jobId;
	}

	public BigDecimal getJobRate()
	{
		return jobRate;
	}

	public Object getLotNo()
	{
		return lotNo;
	}

	public String getLotName()
	{
		return lotName;
	}

	public BigDecimal getPayQty()
	{
		return payQty;
	}

	public Date getIssueDate()
	{
		return issueDate;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public String getArtNo()
	{
		return artNo;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public BigDecimal getRateQty()
	{
		return rateQty;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public long getWorkerId()
	{
		return workerId;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setRateQty(BigDecimal rateQty)
	{
		this.rateQty = rateQty;
	}

	public void setTotalAmount(BigDecimal totalAmount)
	{
		this.totalAmount = totalAmount;
	}

	public void setWorkerId(long workerId)
	{
		this.workerId = workerId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setLotNo(Object lotNo)
	{
		this.lotNo = lotNo;
	}

	public void setLotName(String lotName)
	{
		this.lotName = lotName;
	}

	public void setJobRate(BigDecimal jobRate)
	{
		this.jobRate = jobRate;
	}

	public void setPayQty(BigDecimal payQty)
	{
		this.payQty = payQty;
	}

	public void setIssueDate(Date issueDate)
	{
		this.issueDate = issueDate;
	}

	public void setArtNo(String artNo)
	{
		this.artNo = artNo;
	}

	public void setJobId(long jobId)
	{
		this.jobId = jobId;
	}
}
