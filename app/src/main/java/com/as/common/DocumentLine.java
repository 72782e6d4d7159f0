/*
 * Describes one line of a document: part, location, quantity, rate, qualifier ids, remarks, notes
 * and an attached log-control record, all exposed through getters only.
 */
package com.as.common;

import com.as.common.messages.LogControlRecord;
import java.io.Serializable;
import java.math.BigDecimal;

/** DocumentLine: plain data carried to and from the server, with the fields its callers set and read. */
public class DocumentLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object secondRemark;
	private LogControlRecord logControlRecord;
	private BigDecimal quantity;
	private String notes;
	/**
	 * Qualifier ids are int while part and location ids are long; each is 0 when unset.
	 */
	private int qualifierId;
	private Object firstRemark;
	private long partId;
	private long locationId;
	private int subQualifierId;
	/**
	 * Quantity and rate are BigDecimal and may be null, so any arithmetic on them needs a null
	 * check first.
	 */
	private BigDecimal rate;

	public Object getSecondRemark()
	{
		return secondRemark;
	}

	public LogControlRecord getLogControlRecord()
	{
		return logControlRecord;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public String getNotes()
	{
		return notes;
	}

	public int getQualifierId()
	{
		return qualifierId;
	}

	public Object getFirstRemark()
	{
		return firstRemark;
	}

	public long getPartId()
	{
		return partId;
	}

	public long getLocationId()
	{
		return locationId;
	}

	public int getSubQualifierId()
	{
		return subQualifierId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}
}
