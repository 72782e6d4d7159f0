package com.as.common.admin;

import com.as.common.Message;

/** CompanyDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class CompanyDetail extends Message
{
	private static final long serialVersionUID = 1L;
	private TaxCalendarEntry taxCalendarEntry;

	private Object latitude;
	private Long companyId;
	private Object longitude;

	public Object getLatitude()
	{
		return latitude;
	}

	public Long getCompanyId()
	{
		return companyId;
	}

	public Object getLongitude()
	{
		return longitude;
	}

	public TaxCalendarEntry getTaxCalendarEntry()
	{
		return taxCalendarEntry;
	}

	public void setTaxCalendarEntry(TaxCalendarEntry taxCalendarEntry)
	{
		this.taxCalendarEntry = taxCalendarEntry;
	}
}
