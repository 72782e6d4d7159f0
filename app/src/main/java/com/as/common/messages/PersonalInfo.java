/*
 * Describes a person living in an apartment as a read-only message: every field has a getter and
 * none has a setter here. A new instance therefore reads null strings, a null date and 0 for the
 * numeric ids and codes until its fields are filled another way, such as by deserialization.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date; // a util date: the Date column, and VisitorMessage (a PersonalInfo) holds a Timestamp

/**
 * Personal information of a person living in an apartment.
 */
public class PersonalInfo extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * The address is a single string here, not an Address object.
	 */
	private String address;
	private long apartmentId;
	private String contactNo;
	/**
	 * getDateOfBirth returns the stored instance as it is, subtype included.
	 * Timestamp.equals(Object) returns false for any argument that is not a Timestamp, so equality
	 * checks between the subtypes can fail.
	 */
	private Date dateOfBirth;
	private String disability;
	private String email;
	private String gender;
	/**
	 * The numeric ids read 0 when unset, so 0 also serves as "no id".
	 */
	private long id;
	private String licenceNo;
	/**
	 * An int code whose values are not interpreted in this class.
	 */
	private int maritalStatus;
	private String mobileNo;
	private String name;
	private String nationality;
	private long occupationId;
	private String officeAddress;
	private String officeNo;
	private String panNo;
	private String pinCode;
	private long relationId;
	private String state;
	private String status;
	private String tanNo;
	private String uid;

	public String getAddress()
	{
		return address;
	}

	public long getApartmentId()
	{
		return apartmentId;
	}

	public String getContactNo()
	{
		return contactNo;
	}

	public Date getDateOfBirth()
	{
		return dateOfBirth;
	}

	public String getDisability()
	{
		return disability;
	}

	public String getEmail()
	{
		return email;
	}

	public String getGender()
	{
		return gender;
	}

	public long getId()
	{
		return id;
	}

	public String getLicenceNo()
	{
		return licenceNo;
	}

	public int getMaritalStatus()
	{
		return maritalStatus;
	}

	public String getMobileNo()
	{
		return mobileNo;
	}

	public String getName()
	{
		return name;
	}

	public String getNationality()
	{
		return nationality;
	}

	public long getOccupationId()
	{
		return occupationId;
	}

	public String getOfficeAddress()
	{
		return officeAddress;
	}

	public String getOfficeNo()
	{
		return officeNo;
	}

	public String getPanNo()
	{
		return panNo;
	}

	public String getPinCode()
	{
		return pinCode;
	}

	public long getRelationId()
	{
		return relationId;
	}

	public String getState()
	{
		return state;
	}

	public String getStatus()
	{
		return status;
	}

	public String getTanNo()
	{
		return tanNo;
	}

	public String getUid()
	{
		return uid;
	}
}
