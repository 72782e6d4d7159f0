/*
 * Holds a visitor's details for reading only: every field has a getter and none a setter, so
 * values are filled by deserialization rather than by calls in this class. Many values are typed
 * Object, so callers must cast them, and here the city is a String and the qualification id an
 * int, unlike the City and long in Visitor.
 */
package com.as.common.messages;

import java.io.Serializable;

/** VisitorDetails: plain data carried to and from the server, with the fields its callers set and read. */
public class VisitorDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int qualificationId;
	private String sex;
	private String secondAttachment;
	/**
	 * firstAttachment and secondAttachment are two separate Strings, each read by its own getter.
	 */
	private String firstAttachment;
	private Object email;
	private String visitorId;
	private Object name;
	private Object contactNo;
	private Object visitingDate;
	private Object dateOfBirth;
	private Object nationality;
	private Address permanentAddress;
	/**
	 * currentAddress, permanentAddress and address are separate Address fields, each null when not
	 * filled.
	 */
	private Address currentAddress;
	private String city;
	private Address address;
	private Object fatherName;
	private Object mobileNo;
	private Object anniversary;
	/**
	 * An Object id, distinct from the String visitorId.
	 */
	private Object id;

	public int getQualificationId()
	{
		return qualificationId;
	}

	public String getSex()
	{
		return sex;
	}

	public String getSecondAttachment()
	{
		return secondAttachment;
	}

	public String getFirstAttachment()
	{
		return firstAttachment;
	}

	public Object getEmail()
	{
		return email;
	}

	public String getVisitorId()
	{
		return visitorId;
	}

	public Object getName()
	{
		return name;
	}

	public Object getContactNo()
	{
		return contactNo;
	}

	public Object getVisitingDate()
	{
		return visitingDate;
	}

	public Object getDateOfBirth()
	{
		return dateOfBirth;
	}

	public Object getNationality()
	{
		return nationality;
	}

	public Address getPermanentAddress()
	{
		return permanentAddress;
	}

	public Address getCurrentAddress()
	{
		return currentAddress;
	}

	public String getCity()
	{
		return city;
	}

	public Address getAddress()
	{
		return address;
	}

	public Object getFatherName()
	{
		return fatherName;
	}

	public Object getMobileNo()
	{
		return mobileNo;
	}

	public Object getAnniversary()
	{
		return anniversary;
	}

	public Object getId()
	{
		return id;
	}
}
