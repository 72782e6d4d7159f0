/*
 * Holds the parts of a street address and its contact numbers as untyped values, with matching
 * getters and setters that do no checks or conversion.
 */
package com.as.common.messages;

import java.io.Serializable;

/** AddressRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class AddressRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Every field is Object, so a caller may store a String, a number or null, and readers must
	 * test or convert the type before use, for example calling toString on a house number.
	 */
	private Object street;
	private Object mohala;
	private Object ward;
	private Object email;
	private Object houseNo;
	private Object mobileNo;
	private Object phoneNo;

	public Object getStreet()
	{
		return street;
	}

	public Object getMohala()
	{
		return mohala;
	}

	public Object getWard()
	{
		return ward;
	}

	public Object getEmail()
	{
		return email;
	}

	public Object getHouseNo()
	{
		return houseNo;
	}

	public Object getMobileNo()
	{
		return mobileNo;
	}

	public Object getPhoneNo()
	{
		return phoneNo;
	}

	public void setStreet(Object street)
	{
		this.street = street;
	}

	public void setMohala(Object mohala)
	{
		this.mohala = mohala;
	}

	public void setWard(Object ward)
	{
		this.ward = ward;
	}

	public void setEmail(Object email)
	{
		this.email = email;
	}

	public void setHouseNo(Object houseNo)
	{
		this.houseNo = houseNo;
	}

	public void setMobileNo(Object mobileNo)
	{
		this.mobileNo = mobileNo;
	}

	public void setPhoneNo(Object phoneNo)
	{
		this.phoneNo = phoneNo;
	}
}
