/*
 * Extends LedgerAccount with invoice and tax details: tax type and code, invoice heading, prefix
 * text, address header, postal code, and two TaxDetails values for registration and tax numbers.
 * Only getters are declared, so these private fields can be filled only through deserialization or
 * reflection.
 */
package com.as.common.messages;

import java.io.Serializable;

/** Party: plain data carried to and from the server, with the fields its callers set and read. */
public class Party extends LedgerAccount implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String taxType;
	private String invoiceHeading;
	private String taxCode;
	private String prefixText;
	private String addressHeader;
	private Object postalCode;
	private TaxDetails registration;
	private TaxDetails taxNumbers;


	public String getTaxType()
	{
		return taxType;
	}





	public String getInvoiceHeading()
	{
		return invoiceHeading;
	}




	public String getTaxCode()
	{
		return taxCode;
	}




	public String getPrefixText()
	{
		return prefixText;
	}

	public String getAddressHeader()
	{
		return addressHeader;
	}



	public Object getPostalCode()
	{
		return postalCode;
	}



	public TaxDetails getRegistration()
	{
		return registration;
	}






	public TaxDetails getTaxNumbers()
	{
		return taxNumbers;
	}



}
