/*
 * Carries the choices for an invoice listing or print: voucher and jobwork id lists, a report
 * type, a title, and debug and direct-print flags. Only setters are declared and each stores its
 * argument as is; the Vectors are kept by reference, so a caller that changes a list after setting
 * it changes what the request carries until it is serialized.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** InvoiceListRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceListRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector voucherIds;
	private String reportType;
	private Vector jobworkIds;
	private String title;
	private boolean debug;
	private boolean directPrintRequest;

	public void setVoucherIds(Vector voucherIds)
	{
		this.voucherIds = voucherIds;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setJobworkIds(Vector jobworkIds)
	{
		this.jobworkIds = jobworkIds;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setDebug(boolean debug)
	{
		this.debug = debug;
	}

	public void setDirectPrintRequest(boolean directPrintRequest)
	{
		this.directPrintRequest = directPrintRequest;
	}
}
