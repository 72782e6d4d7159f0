package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** TaxReportLine: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxReportLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object description;
	private BigDecimal amount;
	private String partyName;
	private Object partyAddress;
	private Object taxNumber;
	private Object quantity;

	public void setDescription(Object description)
	{
		this.description = description;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setPartyName(String partyName)
	{
		this.partyName = partyName;
	}

	public void setPartyAddress(Object partyAddress)
	{
		this.partyAddress = partyAddress;
	}

	public void setTaxNumber(Object taxNumber)
	{
		this.taxNumber = taxNumber;
	}

	public void setQuantity(Object quantity)
	{
		this.quantity = quantity;
	}
}
