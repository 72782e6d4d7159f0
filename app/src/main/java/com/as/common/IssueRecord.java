/*
 * Carries one issue or challan record as a Serializable bean that exposes getters only, so its
 * private fields are filled by deserialization or reflection rather than through methods of this
 * class.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** IssueRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class IssueRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String challanNo;
	private BigDecimal quantity;
	private Object remarks;
	/**
	 * seriesId and id are Strings, while itemId, purposeId and issuedToId are ints that read 0
	 * when absent.
	 */
	private String seriesId;
	private int itemId;
	private int purposeId;
	private Object status;
	private int issuedToId;
	private String id;
	private Object date;
	private Object challanType;

	public String getChallanNo()
	{
		return challanNo;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public String getSeriesId()
	{
		return seriesId;
	}

	public int getItemId()
	{
		return itemId;
	}

	public int getPurposeId()
	{
		return purposeId;
	}

	public Object getStatus()
	{
		return status;
	}

	public int getIssuedToId()
	{
		return issuedToId;
	}

	public String getId()
	{
		return id;
	}

	public Object getDate()
	{
		return date;
	}

	public Object getChallanType()
	{
		return challanType;
	}
}
