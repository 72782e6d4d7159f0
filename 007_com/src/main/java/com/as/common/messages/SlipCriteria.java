package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/** SlipCriteria: plain data carried to and from the server, with the fields its callers set and read. */
public class SlipCriteria extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector materials;
	private BigDecimal qty;
	private Date fromDate;
	private Object lotName;
	private BigDecimal jobAmount;
	private Object artNo;
	private Vector rows;
	private Date toDate;
	private BigDecimal materialAmount;
	private Object userName;
	private FlagMessage flagMessage;
	private Vector jobs;
	private String reportType;

	public Vector getMaterials()
	{
		return materials;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public Date getFromDate()
	{
		return fromDate;
	}

	public Object getLotName()
	{
		return lotName;
	}

	public BigDecimal getJobAmount()
	{
		return jobAmount;
	}

	public Object getArtNo()
	{
		return artNo;
	}

	public Vector getRows()
	{
		return rows;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public BigDecimal getMaterialAmount()
	{
		return materialAmount;
	}

	public Object getUserName()
	{
		return userName;
	}

	public FlagMessage getFlagMessage()
	{
		return flagMessage;
	}

	public Vector getJobs()
	{
		return jobs;
	}

	public String getReportType()
	{
		return reportType;
	}
}
