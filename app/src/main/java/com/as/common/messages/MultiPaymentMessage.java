package com.as.common.messages;

import com.as.common.Message;

/** MultiPaymentMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class MultiPaymentMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String invoiceNo;
	private java.util.Vector companyIds;

	public java.util.Vector getCompanyIds()
	{
		return companyIds;
	}

	public void setCompanyIds(java.util.Vector companyIds)
	{
		this.companyIds = companyIds;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}
}
