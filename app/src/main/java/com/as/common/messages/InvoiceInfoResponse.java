package com.as.common.messages;

import java.util.Date;
import java.util.Vector;

/**
 * InvoiceInfoResponse: the invoice information reply (330 success) the finance context hands to
 * the window of its request type (return, payment, journal and adjustment windows), with the fields
 * its callers read.
 */
public class InvoiceInfoResponse extends InvoiceListMessage
{
	private static final long serialVersionUID = 1L;

	public long responseCode;
	public String requestType;
	public Vector details;
	public String invoiceNo;
	private String oldName;
	private Date fy_from_date;

	public String getOldName()
	{
		return oldName;
	}

	public Date getFy_from_date()
	{
		return fy_from_date;
	}
}
