package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** An open core deposit: the invoice it was taken on (id, series, number), the party and the amount. */
public class CoreDepositRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	public long invoiceId;
	public String series;
	public String documentNo;
	public String partyName;
	public BigDecimal amount;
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
