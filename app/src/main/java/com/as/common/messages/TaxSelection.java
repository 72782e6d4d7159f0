package com.as.common.messages;

import java.io.Serializable;

/** TaxSelection: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxSelection implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int firstTaxId;
	private int secondTaxId;

	public int getFirstTaxId()
	{
		return firstTaxId;
	}

	public int getSecondTaxId()
	{
		return secondTaxId;
	}

	public void setFirstTaxId(int firstTaxId)
	{
		this.firstTaxId = firstTaxId;
	}

	public void setSecondTaxId(int secondTaxId)
	{
		this.secondTaxId = secondTaxId;
	}
}
