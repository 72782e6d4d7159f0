/*
 * Holds one tax return due for a company as a serializable bean in which every field has a getter
 * and a setter that stores the value as given, with no checks or conversion.
 */
package com.as.common.admin;

import java.io.Serializable;
import com.as.common.TaxType;

/** TaxCalendarEntry: a company's tax return due in the tax calendar (tax, return type and period, last date, the return's from/to, the company's mobiles). */
public class TaxCalendarEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * returnFrom and returnTo are plain strings; nothing here parses them, so any ordering or date
	 * check on them is up to the caller.
	 */
	private String returnFrom;
	private String returnTo;
	private long categoryId;
	private String pool;
	private String companyType;
	private long sis_id;
	/**
	 * Mobile numbers are kept as strings, so leading zeros and a plus sign survive as given.
	 */
	private String mobileNo2;
	private String returnPeriod;
	private String returnType;
	private String companyName;
	private long companyId;
	/**
	 * Holds a TaxType object rather than a code, and is null until setTaxType is called.
	 */
	private TaxType taxType;
	/**
	 * setLastDate stores the caller's Date object itself, not a copy, so changing that object
	 * later also changes this entry's last date.
	 */
	private java.util.Date lastDate;
	private String mobileNo1;
	private long subCategoryId;
	/**
	 * The ids are primitive longs, so an id never set reads 0, and none of them can be null.
	 */
	private long id;

	public long getCategoryId()
	{
		return categoryId;
	}

	public void setCategoryId(long categoryId)
	{
		this.categoryId = categoryId;
	}

	public String getReturnFrom()
	{
		return returnFrom;
	}

	public void setReturnFrom(String returnFrom)
	{
		this.returnFrom = returnFrom;
	}

	public String getPool()
	{
		return pool;
	}

	public void setPool(String pool)
	{
		this.pool = pool;
	}

	public String getCompanyType()
	{
		return companyType;
	}

	public void setCompanyType(String companyType)
	{
		this.companyType = companyType;
	}

	public String getReturnTo()
	{
		return returnTo;
	}

	public void setReturnTo(String returnTo)
	{
		this.returnTo = returnTo;
	}

	public long getSis_id()
	{
		return sis_id;
	}

	public void setSis_id(long sis_id)
	{
		this.sis_id = sis_id;
	}

	public String getMobileNo2()
	{
		return mobileNo2;
	}

	public void setMobileNo2(String mobileNo2)
	{
		this.mobileNo2 = mobileNo2;
	}

	public String getReturnPeriod()
	{
		return returnPeriod;
	}

	public void setReturnPeriod(String returnPeriod)
	{
		this.returnPeriod = returnPeriod;
	}

	public String getReturnType()
	{
		return returnType;
	}

	public void setReturnType(String returnType)
	{
		this.returnType = returnType;
	}

	public String getCompanyName()
	{
		return companyName;
	}

	public void setCompanyName(String companyName)
	{
		this.companyName = companyName;
	}

	public long getCompanyId()
	{
		return companyId;
	}

	public void setCompanyId(long companyId)
	{
		this.companyId = companyId;
	}

	public TaxType getTaxType()
	{
		return taxType;
	}

	public void setTaxType(TaxType taxType)
	{
		this.taxType = taxType;
	}

	public java.util.Date getLastDate()
	{
		return lastDate;
	}

	public void setLastDate(java.util.Date lastDate)
	{
		this.lastDate = lastDate;
	}

	public String getMobileNo1()
	{
		return mobileNo1;
	}

	public void setMobileNo1(String mobileNo1)
	{
		this.mobileNo1 = mobileNo1;
	}

	public long getSubCategoryId()
	{
		return subCategoryId;
	}

	public void setSubCategoryId(long subCategoryId)
	{
		this.subCategoryId = subCategoryId;
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}
}
