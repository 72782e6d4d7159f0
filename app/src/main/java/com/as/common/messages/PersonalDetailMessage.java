/*
 * Gathers a member's details for a save request. Callers fill it through setters before sending.
 * The only getter is getContactInfo, so the other fields are read only by whatever receives the
 * serialized message.
 */
package com.as.common.messages;

import com.as.common.Message;

/**
 * Personal details of a member sent for saving.
 */
public class PersonalDetailMessage extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * The long ids default to 0 when their setters are not called.
	 */
	private long apartmentId;

	private java.sql.Date dateOfBirth;

	private long occupationId;

	private String name;
	private String nationality;
	private String officeAddress;
	private String officeNo;
	private String pan;
	private String state;
	private String tan;
	private long relationId;
	/**
	 * Created along with the message and never reassigned here, so callers fill the contact
	 * details in place on the object that getContactInfo returns.
	 */
	private LedgerContact contactInfo = new LedgerContact();

	public void setName(String name)
	{
		this.name = name;
	}

	public void setNationality(String nationality)
	{
		this.nationality = nationality;
	}

	public void setOfficeAddress(String officeAddress)
	{
		this.officeAddress = officeAddress;
	}

	public void setOfficeNo(String officeNo)
	{
		this.officeNo = officeNo;
	}

	public void setPan(String pan)
	{
		this.pan = pan;
	}

	public void setState(String state)
	{
		this.state = state;
	}

	public void setTan(String tan)
	{
		this.tan = tan;
	}

	public void setRelationId(long relationId)
	{
		this.relationId = relationId;
	}

	public LedgerContact getContactInfo()
	{
		return contactInfo;
	}

	public void setOccupationId(long occupationId)
	{
		this.occupationId = occupationId;
	}

	public void setDateOfBirth(java.sql.Date dateOfBirth)
	{
		this.dateOfBirth = dateOfBirth;
	}

	public void setApartmentId(long apartmentId)
	{
		this.apartmentId = apartmentId;
	}
}
