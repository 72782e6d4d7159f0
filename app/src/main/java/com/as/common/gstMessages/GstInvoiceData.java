package com.as.common.gstMessages;

import java.io.Serializable;

/** GstInvoiceData: plain data carried to and from the server, with the fields its callers set and read. */
public class GstInvoiceData implements Serializable
{
	private static final long serialVersionUID = 1L;
}
