/*
 * Holds one ledger's postal address and contact details as a Serializable bean that callers fill
 * through setters; of its values, only the mobile, email and contact number have getters.
 */
package com.as.common.messages;

import java.io.Serializable;

/** LedgerContact: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerContact implements Serializable
{
	/**
	 * Set explicitly so Java serialization checks this value instead of one computed from the
	 * class's shape; both ends must agree, or reading the object fails with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String address;
	private String city;
	private String pincode;
	private String state;
	private String country;
	/**
	 * The country is kept as both a name and an id. This long id reads as 0 until setCountryId is
	 * called, and stateId and accountId behave the same way.
	 */
	private long countryId;
	private String contactPerson;
	private String mobile;
	private String email;
	private String contactNo;
	private long stateId;
	private long accountId;

	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public void setPincode(String pincode)
	{
		this.pincode = pincode;
	}

	public void setState(String state)
	{
		this.state = state;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	public void setCountryId(long countryId)
	{
		this.countryId = countryId;
	}

	public void setContactPerson(String contactPerson)
	{
		this.contactPerson = contactPerson;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setContactNo(String contactNo)
	{
		this.contactNo = contactNo;
	}

	public void setStateId(long stateId)
	{
		this.stateId = stateId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public String getMobile()
	{
		return mobile;
	}

	public String getEmail()
	{
		return email;
	}

	public String getContactNo()
	{
		return contactNo;
	}
}
