package com.as.common.messages;

import java.io.Serializable;

/** Party: plain data carried to and from the server, with the fields its callers set and read. */
public class Party implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object notes;
	private String taxType;
	private Object partyName;
	private String title;
	private TaxDetails taxRegistration;
	private String itcCode;
	private String invoiceHeading;
	private Object state;
	private String printName;
	private String name;
	private String taxCode;
	private Object addressLine;
	private String code;
	private TaxDetails taxDetails;
	private String prefixText;
	private String addressHeader;
	private TaxDetails taxInfo;
	private Object contactNo;
	private Object postalCode;
	private int stateId;
	private Object station;
	private TaxDetails registration;
	private Object phone;
	private Object pinCode;
	private City city;
	private Address address;
	private Object description;
	private TaxDetails taxNumbers;
	private long id;
	private ContactPerson contactPerson;
	private Object partyId;

	public Object getNotes()
	{
		return notes;
	}

	public String getTaxType()
	{
		return taxType;
	}

	public Object getPartyName()
	{
		return partyName;
	}

	public String getTitle()
	{
		return title;
	}

	public TaxDetails getTaxRegistration()
	{
		return taxRegistration;
	}

	public String getItcCode()
	{
		return itcCode;
	}

	public String getInvoiceHeading()
	{
		return invoiceHeading;
	}

	public Object getState()
	{
		return state;
	}

	public String getPrintName()
	{
		return printName;
	}

	public String getName()
	{
		return name;
	}

	public String getTaxCode()
	{
		return taxCode;
	}

	public Object getAddressLine()
	{
		return addressLine;
	}

	public String getCode()
	{
		return code;
	}

	public TaxDetails getTaxDetails()
	{
		return taxDetails;
	}

	public String getPrefixText()
	{
		return prefixText;
	}

	public String getAddressHeader()
	{
		return addressHeader;
	}

	public TaxDetails getTaxInfo()
	{
		return taxInfo;
	}

	public Object getContactNo()
	{
		return contactNo;
	}

	public Object getPostalCode()
	{
		return postalCode;
	}

	public int getStateId()
	{
		return stateId;
	}

	public Object getStation()
	{
		return station;
	}

	public TaxDetails getRegistration()
	{
		return registration;
	}

	public Object getPhone()
	{
		return phone;
	}

	public Object getPinCode()
	{
		return pinCode;
	}

	public City getCity()
	{
		return city;
	}

	public Address getAddress()
	{
		return address;
	}

	public Object getDescription()
	{
		return description;
	}

	public TaxDetails getTaxNumbers()
	{
		return taxNumbers;
	}

	public long getId()
	{
		return id;
	}

	public ContactPerson getContactPerson()
	{
		return contactPerson;
	}

	public Object getPartyId()
	{
		return partyId;
	}
}
