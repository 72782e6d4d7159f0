package com.as.common.messages;

import com.as.common.Message;

/** InvoiceNoRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceNoRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private int invoiceNo;
	private String voucherType;
	private String requestType;
	private long bookId;

	public void setInvoiceNo(int invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setVoucherType(String voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setBookId(long bookId)
	{
		this.bookId = bookId;
	}
}
