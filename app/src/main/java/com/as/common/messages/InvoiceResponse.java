package com.as.common.messages;

import com.as.common.Message;

/** InvoiceResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceResponse extends Message
{
	private static final long serialVersionUID = 1L;
	private boolean printRequest;

	public boolean isPrintRequest() {
		return printRequest;
	}

	public void setPrintRequest(boolean printRequest) {
		this.printRequest = printRequest;
	}
}
