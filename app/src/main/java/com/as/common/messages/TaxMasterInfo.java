package com.as.common.messages;

import com.as.common.Message;

/** TaxMasterInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxMasterInfo extends Message
{
	private static final long serialVersionUID = 1L;

	private long accountId;
	private String name;
	private java.math.BigDecimal rate;
	private long taxType;
	private String taxCode;
	private String applyOn;
	private String remarks;
	private java.util.Vector details;

	public long getAccountId()
	{
		return accountId;
	}

	public String getName()
	{
		return name;
	}

	public java.math.BigDecimal getRate()
	{
		return rate;
	}

	public long getTaxType()
	{
		return taxType;
	}

	public String getTaxCode()
	{
		return taxCode;
	}

	public String getApplyOn()
	{
		return applyOn;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public java.util.Vector getDetails()
	{
		return details;
	}
}
