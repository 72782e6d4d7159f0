/*
 * Holds a person's record: ledger and person ids, admissionNo, aadharNo, name, parents, contact
 * details, addresses, income and an image file name. Only imageFile, personId and admissionNo have
 * setters; the rest get values only when an instance is deserialized.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** PersonRecord: plain data carried to and from the server, with the fields its callers set and read (a student's personal record; Student extends it). */
public class PersonRecord extends Message
{
	private static final long serialVersionUID = 1L;

	private String imageFile;
	/**
	 * ledgerId and personId are longs defaulting to 0; most other fields are untyped Object, so
	 * callers cast them and handle null.
	 */
	private long ledgerId;
	private Object admissionNo;
	private Object contactNo;
	private Address address;
	private Object gender;
	private Object fatherName;
	private long personId;
	private Object name;
	private Object dateOfBirth;
	private Object mobileNo;
	private Object aadharNo;
	private Object currentAddress;
	/**
	 * income is null, not zero, when no value was sent.
	 */
	private BigDecimal income;
	private Object motherName;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public Object getAdmissionNo()
	{
		return admissionNo;
	}

	public Object getContactNo()
	{
		return contactNo;
	}

	public Address getAddress()
	{
		return address;
	}

	public Object getGender()
	{
		return gender;
	}

	public Object getFatherName()
	{
		return fatherName;
	}

	public long getPersonId()
	{
		return personId;
	}

	public Object getName()
	{
		return name;
	}

	public Object getDateOfBirth()
	{
		return dateOfBirth;
	}

	public Object getMobileNo()
	{
		return mobileNo;
	}

	public Object getAadharNo()
	{
		return aadharNo;
	}

	public Object getCurrentAddress()
	{
		return currentAddress;
	}

	public String getImageFile()
	{
		return imageFile;
	}

	public BigDecimal getIncome()
	{
		return income;
	}

	public Object getMotherName()
	{
		return motherName;
	}

	public void setImageFile(String imageFile)
	{
		this.imageFile = imageFile;
	}

	public void setPersonId(long personId)
	{
		this.personId = personId;
	}

	/**
	 * Takes any Object; the field is untyped, so nothing here checks its kind or that it is
	 * non-null.
	 */
	public void setAdmissionNo(Object admissionNo)
	{
		this.admissionNo = admissionNo;
	}
}
