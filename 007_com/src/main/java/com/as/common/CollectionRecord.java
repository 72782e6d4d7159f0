package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** CollectionRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class CollectionRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String collectionTime;
	private Object customerName;
	private Object actualCollectionDate;
	private Object collectionDate;
	private int mode;
	private Object otp;
	private Object mobileNo;
	private Object companyId;
	private Object utrNo;
	private BigDecimal amount;
	private Object id;
	private Object remarks;
	private int boyId;

	public String getCollectionTime()
	{
		return collectionTime;
	}

	public Object getCustomerName()
	{
		return customerName;
	}

	public Object getActualCollectionDate()
	{
		return actualCollectionDate;
	}

	public Object getCollectionDate()
	{
		return collectionDate;
	}

	public int getMode()
	{
		return mode;
	}

	public Object getOtp()
	{
		return otp;
	}

	public Object getMobileNo()
	{
		return mobileNo;
	}

	public Object getCompanyId()
	{
		return companyId;
	}

	public Object getUtrNo()
	{
		return utrNo;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getId()
	{
		return id;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public int getBoyId()
	{
		return boyId;
	}
}
