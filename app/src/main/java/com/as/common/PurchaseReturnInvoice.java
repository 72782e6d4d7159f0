package com.as.common;

/** PurchaseReturnInvoice: plain data carried to and from the server, with the fields its callers set and read. */
public class PurchaseReturnInvoice extends Message
{
	private static final long serialVersionUID = 1L;
}
