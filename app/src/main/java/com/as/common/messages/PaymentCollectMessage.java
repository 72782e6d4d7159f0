package com.as.common.messages;

import com.as.common.Message;

/** PaymentCollectMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class PaymentCollectMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String remarks;
	private String collectorName;
	private long companyId;

	public long getCompanyId()
	{
		return companyId;
	}

	public void setCompanyId(long companyId)
	{
		this.companyId = companyId;
	}

	public String getCollectorName()
	{
		return collectorName;
	}

	public void setCollectorName(String collectorName)
	{
		this.collectorName = collectorName;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}
}
