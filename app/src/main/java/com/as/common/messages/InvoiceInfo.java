package com.as.common.messages;

import com.as.common.Message;

/** InvoiceInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceInfo extends InvoiceInfoMessage
{
	private static final long serialVersionUID = 1L;

	private boolean duplicateRequest;

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	// Read and set directly by the entry windows: the adjustment rows and the document they belong to.
	public java.util.Vector entries;
	public String type;
	public long accountId;
	public long primaryId;
	public long secondaryId;
	// Duplicate invoice number check ("PINV_CHECK", PurchaseTopComponent).
	public long ledgerId;
	public String invoiceNumber;
	public String action;
}
