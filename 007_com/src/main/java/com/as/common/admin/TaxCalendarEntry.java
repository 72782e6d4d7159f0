package com.as.common.admin;

import com.as.common.TaxType;
import java.io.Serializable;

/** TaxCalendarEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxCalendarEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object returnFrom;
	private Object returnTo;
	private Object categoryId;
	private Object pool;
	private Object companyType;
	private long sis_id;
	private Object mobileNo2;
	private Object returnPeriod;
	private Object returnType;
	private Object companyName;
	private Object companyId;
	private TaxType taxType;
	private Object lastDate;
	private Object mobileNo1;
	private Object subCategoryId;
	private Object id;

	public Object getCategoryId()
	{
		return categoryId;
	}

	public Object getReturnFrom()
	{
		return returnFrom;
	}

	public Object getPool()
	{
		return pool;
	}

	public Object getCompanyType()
	{
		return companyType;
	}

	public Object getReturnTo()
	{
		return returnTo;
	}

	public long getSis_id()
	{
		return sis_id;
	}

	public Object getMobileNo2()
	{
		return mobileNo2;
	}

	public Object getReturnPeriod()
	{
		return returnPeriod;
	}

	public Object getReturnType()
	{
		return returnType;
	}

	public Object getCompanyName()
	{
		return companyName;
	}

	public Object getCompanyId()
	{
		return companyId;
	}

	public TaxType getTaxType()
	{
		return taxType;
	}

	public Object getLastDate()
	{
		return lastDate;
	}

	public Object getMobileNo1()
	{
		return mobileNo1;
	}

	public Object getSubCategoryId()
	{
		return subCategoryId;
	}

	public Object getId()
	{
		return id;
	}

	public void setReturnFrom(Object returnFrom)
	{
		this.returnFrom = returnFrom;
	}

	public void setReturnTo(Object returnTo)
	{
		this.returnTo = returnTo;
	}
}
