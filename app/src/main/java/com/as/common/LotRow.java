package com.as.common;

import java.io.Serializable;

/**
 * LotRow: plain data carried to and from the server, with the fields its callers set and read. A lot row is
 * the LotInfo a cost sheet prints of it (its id, job and name are LotInfo's; its tag and start date are the
 * lot's tag and date there).
 */
public class LotRow extends LotInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int firstDeptId;
	private String tag;
	private Object startDate;
	private Object lotNo;
	private int saleOrderId;
	private int accountId;
	private Object clearPercent;
	private String artNo;
	private Object processId;
	private Object picture;
	private Object workOrderNo;
	private Object latestIssueDate;
	// long: the first commit looks it up in DataService's job map, keyed by Long (LotTableModel:458)
	private long lastJobId;
	private Object tracking;
	private int workerId;
	private Object referenceId;
	private Object batchCode;

	public int getFirstDeptId()
	{
		return firstDeptId;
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

	@Override
	public Object getLotTag()
	{
		return tag;
	}

	@Override
	public java.sql.Date getLotDate()
	{
		return startDate instanceof java.util.Date ? new java.sql.Date(((java.util.Date) startDate).getTime()) : null;
	}
}
