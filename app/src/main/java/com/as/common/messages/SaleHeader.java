package com.as.common.messages;

import java.io.Serializable;

/** SaleHeader: the header of a sale request; its reference ties the reply to the bill it came from. */
public class SaleHeader implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String reference;

	public String getReference()
	{
		return reference;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}
}
