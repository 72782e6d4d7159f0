package com.as.common.admin;

import com.as.common.Message;

/** AdminResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class AdminResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Object oldName;
	private Object taxType;
	private String returnType;
	private String returnPeriod;
	private java.util.Date lastDate;
	private String returnFrom;
	private String returnTo;
	private Object arn;
	private java.util.Date filingDate;
	private Object filingMode;
	private int i;
	private int a;
	private long d;
	private long C;
	private Object b;

	public Object getOldName()
	{
		return oldName;
	}

	/** The return's form number in its tax group (DropdownOptions.getGstReturnTypes' module id; 004 ReturnStatusReport). */
	public long d()
	{
		return d;
	}

	/** The return's tax group (1 GST, 2 Income Tax, 3 TDS: DropdownOptions.getGstReturnTypes' rank; 004 ReturnStatusReport). */
	public long C()
	{
		return C;
	}

	public void i(int i)
	{
		this.i = i;
	}

	public void a(int a)
	{
		this.a = a;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public Object getTaxType()
	{
		return taxType;
	}

	public String getReturnType()
	{
		return returnType;
	}

	public void setReturnType(String returnType)
	{
		this.returnType = returnType;
	}

	public String getReturnPeriod()
	{
		return returnPeriod;
	}

	public void setReturnPeriod(String returnPeriod)
	{
		this.returnPeriod = returnPeriod;
	}

	public java.util.Date getLastDate()
	{
		return lastDate;
	}

	/** The period start as text (as the coordinator's TaxCalendarEntry keeps it). */
	public String getReturnFrom()
	{
		return returnFrom;
	}

	public String getReturnTo()
	{
		return returnTo;
	}

	public Object getArn()
	{
		return arn;
	}

	public java.util.Date getFilingDate()
	{
		return filingDate;
	}

	public Object getFilingMode()
	{
		return filingMode;
	}

	/** The company's locations and their mapping after a location change (MODIFY_COMP_LOCATION, 5). */
	private java.util.Vector companyLocations;
	private java.util.Vector locationMappings;

	public java.util.Vector getCompanyLocations()
	{
		return companyLocations;
	}

	public void setCompanyLocations(java.util.Vector companyLocations)
	{
		this.companyLocations = companyLocations;
	}

	public java.util.Vector getLocationMappings()
	{
		return locationMappings;
	}

	public void setLocationMappings(java.util.Vector locationMappings)
	{
		this.locationMappings = locationMappings;
	}

	/** The due return's tax type, ARN and filing mode as the return status report fills them (004 ReturnStatusReport: Tax Type, ARN, Fill Mode columns). */
	public void setTaxType(Object taxType)
	{
		this.taxType = taxType;
	}

	public void setArn(Object arn)
	{
		this.arn = arn;
	}

	public void setFilingMode(Object filingMode)
	{
		this.filingMode = filingMode;
	}

	/** The due date of the return (004 ReturnStatusReport moves it on for quarterly filers). */
	public void setLastDate(java.util.Date lastDate)
	{
		this.lastDate = lastDate;
	}

	public void setFilingDate(java.util.Date filingDate)
	{
		this.filingDate = filingDate;
	}
}
