/*
 * Holds a ledger account's contact details as serializable data, with a getter and setter per
 * field. Most values are typed Object and stored as given, while the mobile number, pin code and
 * area are Strings. setMobileNumber is a second entry point that writes the same mobileNo field.
 */
package com.as.common.messages;

import java.io.Serializable;

/** ContactInfo: a ledger account's contact (contact person and phone, phone, city, state), as its callers set it. */
public class ContactInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Object-typed fields accept any value, so readers must know or check the runtime type before
	 * casting.
	 */
	private Object contactName;
	private Object contactPhone;
	private Object phone;
	private Object city;
	private Object state;
	private String mobileNo;

	public Object getContactName()
	{
		return contactName;
	}

	public void setContactName(Object contactName)
	{
		this.contactName = contactName;
	}

	public Object getContactPhone()
	{
		return contactPhone;
	}

	public void setContactPhone(Object contactPhone)
	{
		this.contactPhone = contactPhone;
	}

	public Object getPhone()
	{
		return phone;
	}

	public void setPhone(Object phone)
	{
		this.phone = phone;
	}

	public Object getCity()
	{
		return city;
	}

	public void setCity(Object city)
	{
		this.city = city;
	}

	public Object getState()
	{
		return state;
	}

	public void setState(Object state)
	{
		this.state = state;
	}

	public String getMobileNo()
	{
		return mobileNo;
	}

	public void setMobileNo(String mobileNo)
	{
		this.mobileNo = mobileNo;
	}

	/** = setMobileNo (the finance context's UPDATE_INVALID_MOB reply). */
	public void setMobileNumber(String mobileNumber)
	{
		setMobileNo(mobileNumber);
	}

	/**
	 * address and email are declared partway through the class; placement does not matter to Java,
	 * and both start as null.
	 */
	private Object address;
	private Object email;

	public Object getAddress()
	{
		return address;
	}

	public void setAddress(Object address)
	{
		this.address = address;
	}

	public Object getEmail()
	{
		return email;
	}

	public void setEmail(Object email)
	{
		this.email = email;
	}

	/**
	 * pinCode and area are Strings and stay null until set.
	 */
	private String pinCode;

	public String getPinCode() {
		return pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	private String area;

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}
}
