package com.as.common;

import java.io.Serializable;

/**
 * LotInfo: plain data carried to and from the server, with the fields its callers set and read. The lots a
 * cost sheet prints (JobCardPrinter.printCostSheet, "LOT_INFO_MULTIPLE") are the lot rows Lot Information and
 * Unclear Stock select (LotRow, a LotInfo): their id, job and name are these.
 */
public class LotInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long lotId;
	private long jobId;
	private String lotName;
	private Object lotTag;
	private java.sql.Date lotDate;
	private String logoKey;
	private Object remarks;

	public long getLotId()
	{
		return lotId;
	}

	public long getJobId()
	{
		return jobId;
	}

	public String getLotName()
	{
		return lotName;
	}

	public Object getLotTag()
	{
		return lotTag;
	}

	public java.sql.Date getLotDate()
	{
		return lotDate;
	}

	public String getLogoKey()
	{
		return logoKey;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	/** Unclear Stock's Multiple Lots Cost names its lot rows' lot (the cost sheet matches the issued lines by it). */
	public void setLotId(long lotId)
	{
		this.lotId = lotId;
	}

	public void setLotName(String lotName)
	{
		this.lotName = lotName;
	}

	/** The job of the lot (Unclear Stock hands its Lot's job id, a number where one is set). */
	public void setJobId(Object jobId)
	{
		this.jobId = jobId instanceof Number ? ((Number) jobId).longValue() : 0L;
	}
}
