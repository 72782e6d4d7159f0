package com.as.common.messages;

import com.as.common.messages.Invoice;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/** AdvanceData: plain data carried to and from the server, with the fields its callers set and read. */
public class AdvanceData implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal subtotal;
	private Vector advances;
	private Vector advanceLines;
	private BigDecimal grossAmount;
	private Invoice invoice;

	public BigDecimal getSubtotal()
	{
		return subtotal;
	}

	public Vector getAdvances()
	{
		return advances;
	}

	public Vector getAdvanceLines()
	{
		return advanceLines;
	}

	public BigDecimal getGrossAmount()
	{
		return grossAmount;
	}

	public Invoice getInvoice()
	{
		return invoice;
	}
}
