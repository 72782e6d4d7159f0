package com.as.common.messages;

import com.as.common.Message;

/** ExportInfo: export details printed on an invoice (CIF, shipment, payment terms, sales person, despatch mode,
 *  final destination in msg_key) and the company's IEC code. */
public class ExportInfo extends Message
{
	private static final long serialVersionUID = 1L;

	private String flagMessage;
	private String paymentTerms;
	private String salesPerson;
	private String despatchMode;
	private String iecCode;

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public String getPaymentTerms()
	{
		return paymentTerms;
	}

	public void setPaymentTerms(String paymentTerms)
	{
		this.paymentTerms = paymentTerms;
	}

	public String getSalesPerson()
	{
		return salesPerson;
	}

	public void setSalesPerson(String salesPerson)
	{
		this.salesPerson = salesPerson;
	}

	public String getDespatchMode()
	{
		return despatchMode;
	}

	public void setDespatchMode(String despatchMode)
	{
		this.despatchMode = despatchMode;
	}

	public String getIecCode()
	{
		return iecCode;
	}

	public void setIecCode(String iecCode)
	{
		this.iecCode = iecCode;
	}
}
