/*
 * Holds one payment collection: the collector (boyId), the customer and company, amount, mode, UTR
 * number, OTP, mobile number, remarks and the collection date and time. Every field is read
 * through a getter, and none has a setter in this class.
 */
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
	/**
	 * A mutable java.util.Date that getCollectionDate hands out as stored. actualCollectionDate is
	 * an untyped Object, and collectionTime is a separate String.
	 */
	private java.util.Date collectionDate;
	private int mode;
	private Object otp;
	private Object mobileNo;
	private long companyId;
	private String utrNo;
	private BigDecimal amount;
	private long id;
	private String remarks;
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

	public java.util.Date getCollectionDate()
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

	public long getCompanyId()
	{
		return companyId;
	}

	public String getUtrNo()
	{
		return utrNo;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getId()
	{
		return id;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public int getBoyId()
	{
		return boyId;
	}
}
