/*
 * Holds one report line's values, each written through its own setter. There is no logic here, so
 * each setter stores its argument as given, with no check, conversion or copy, and null is
 * accepted.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** TaxReportLine: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxReportLine implements Serializable
{
	/**
	 * Java serialization compares this number with the one in the stream, so changing it makes
	 * lines serialized before the change fail to read back.
	 */
	private static final long serialVersionUID = 1L;

	private Object description;
	private BigDecimal amount;
	private String partyName;
	private Object partyAddress;
	private Object taxNumber;
	private Object quantity;
	private String invoiceNumber;
	private Object rate;
	private Object totalAmount;
	/**
	 * setDate keeps the caller's Date object itself, so later changes the caller makes to that
	 * Date show in this line.
	 */
	private Date date;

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

	public void setInvoiceNumber(String invoiceNumber)
	{
		this.invoiceNumber = invoiceNumber;
	}

	public void setRate(Object rate)
	{
		this.rate = rate;
	}

	public void setTotalAmount(Object totalAmount)
	{
		this.totalAmount = totalAmount;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}
}
