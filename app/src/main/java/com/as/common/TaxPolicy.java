package com.as.common;

import java.io.Serializable;

/** TaxPolicy: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxPolicy implements Serializable
{
	private static final long serialVersionUID = 1L;

	private boolean inclusive;

	public boolean isInclusive()
	{
		return inclusive;
	}
}
