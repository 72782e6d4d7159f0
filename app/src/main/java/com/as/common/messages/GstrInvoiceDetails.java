package com.as.common.messages;

import java.io.Serializable;
import java.util.Date;

/** GstrInvoiceDetails: plain data carried to and from the server, the details of a GstrInvoice its callers read. */
public class GstrInvoiceDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String placeOfSupply;
	private Date noteDate;

	public String getPlaceOfSupply()
	{
		return placeOfSupply;
	}

	public Date getNoteDate()
	{
		return noteDate;
	}
}
