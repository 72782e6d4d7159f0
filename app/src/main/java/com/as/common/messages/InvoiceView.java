package com.as.common.messages;

import java.io.Serializable;

/** InvoiceView: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceView implements Serializable
{
	private static final long serialVersionUID = 1L;
}
