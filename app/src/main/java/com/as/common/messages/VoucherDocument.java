package com.as.common.messages;

import java.io.Serializable;

/** VoucherDocument: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherDocument extends InvoiceRequest
{
	private static final long serialVersionUID = 1L;
}
