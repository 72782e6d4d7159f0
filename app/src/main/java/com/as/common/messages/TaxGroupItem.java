package com.as.common.messages;

import java.io.Serializable;

/** TaxGroupItem: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxGroupItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long taxId;

	public long getTaxId()
	{
		return taxId;
	}
}
