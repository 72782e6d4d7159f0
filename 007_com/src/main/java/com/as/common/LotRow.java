package com.as.common;

import java.io.Serializable;

/** LotRow: plain data carried to and from the server, with the fields its callers set and read. */
public class LotRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int firstDeptId;
	private Object lotId;
	private String tag;
	private Object startDate;
	private Object lotNo;
	private String lotName;
	private int saleOrderId;
	private int accountId;
	private Object clearPercent;
	private String artNo;
	private Object processId;
	private Object picture;
	private Object workOrderNo;
	private Object latestIssueDate;
	// (pd) long: the first commit looks it up in DataService's job map, keyed by Long (LotTableModel:458)
	private long lastJobId;
	private Object tracking;
	private int workerId;
	private Object jobId;
	private Object referenceId;
	private Object batchCode;

	public int getFirstDeptId()
	{
		return firstDeptId;
	}

	public Object getLotId()
	{
		return lotId;
	}

	public String getTag()
	{
		return tag;
	}

	public Object getStartDate()
	{
		return startDate;
	}

	public Object getLotNo()
	{
		return lotNo;
	}

	public String getLotName()
	{
		return lotName;
	}

	public int getSaleOrderId()
	{
		return saleOrderId;
	}

	public int getAccountId()
	{
		return accountId;
	}

	public Object getClearPercent()
	{
		return clearPercent;
	}

	public String getArtNo()
	{
		return artNo;
	}

	public Object getProcessId()
	{
		return processId;
	}

	public Object getPicture()
	{
		return picture;
	}

	public Object getWorkOrderNo()
	{
		return workOrderNo;
	}

	public Object getLatestIssueDate()
	{
		return latestIssueDate;
	}

	public long getLastJobId()
	{
		return lastJobId;
	}

	public Object getTracking()
	{
		return tracking;
	}

	public int getWorkerId()
	{
		return workerId;
	}

	public void setLotName(String lotName)
	{
		this.lotName = lotName;
	}

	public void setJobId(Object jobId)
	{
		this.jobId = jobId;
	}

	public void setArtNo(String artNo)
	{
		this.artNo = artNo;
	}

	public void setReferenceId(Object referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setBatchCode(Object batchCode)
	{
		this.batchCode = batchCode;
	}
}
