package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** The transport charges of a purchase (freight, entry tax, ICC code), shown in 004's purchase register. */
public class TransportDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal freight;
	private BigDecimal entryTax;
	private String iccCode;

	public BigDecimal getFreight()
	{
		return freight;
	}

	public void setFreight(BigDecimal freight)
	{
		this.freight = freight;
	}

	public BigDecimal getEntryTax()
	{
		return entryTax;
	}

	public void setEntryTax(BigDecimal entryTax)
	{
		this.entryTax = entryTax;
	}

	public String getIccCode()
	{
		return iccCode;
	}

	public void setIccCode(String iccCode)
	{
		this.iccCode = iccCode;
	}
}
