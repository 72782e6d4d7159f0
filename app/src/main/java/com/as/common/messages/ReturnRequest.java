package com.as.common.messages;

import com.as.common.Message;

/** ReturnRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ReturnRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String tableType;
	private Long sequence;

	public void setTableType(String tableType)
	{
		this.tableType = tableType;
	}

	public void setSequence(Long sequence)
	{
		this.sequence = sequence;
	}

	// the invoice a sale or purchase return is made against (004 FinanceReportView)
	private String invoiceDate;
	private long invoiceNo;

	public void setInvoiceDate(String invoiceDate)
	{
		this.invoiceDate = invoiceDate;
	}

	public void setInvoiceNo(long invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}
}
