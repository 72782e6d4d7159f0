/*
 * Extends Student with one person's contact, family, occupation, income and vehicle details, each
 * read through a getter. There are no setters, so every field stays at its default (null, false or
 * 0) unless the object arrives deserialized.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;

/** Person: plain data carried to and from the server, with the fields its callers set and read. */
public class Person extends Student
{
	private static final long serialVersionUID = 1L;

	private Object pictureFile;
	private Object pin;
	private Object licence;
	private boolean rentHouse;
	/**
	 * address and officeAddress are separate Address objects, each null when absent, so callers
	 * must check before reading into them.
	 */
	private Address officeAddress;
	private Object email;
	/**
	 * The occupation and quota ids are ints while occupationId and designationId are longs; all
	 * default to 0 when no value was sent.
	 */
	private int motherOccupationId;
	private int quotaId;
	private Object annualIncome;
	/**
	 * name, gender, dateOfBirth and the contact and parent fields are private to Person, so they
	 * are separate from any same-named fields a superclass declares; the getters here read only
	 * these copies.
	 */
	private Object name;
	/**
	 * The dates are java.util.Date values, while many other fields are untyped Object, so callers
	 * must cast or call toString and handle null.
	 */
	private Date dateOfJoining;
	private Object registrationNo;
	private int fatherOccupationId;
	private Object contactNo;
	private boolean ownTwoWheeler;
	private String gender;
	private long occupationId;
	private boolean ownCar;
	private Date dateOfBirth;
	private Object nationality;
	private Object officeNo;
	private long designationId;
	private boolean urban;
	private Object motherName;
	private Object salary;
	private Object officeName;
	private Address address;
	private Object fatherName;
	private Object guardian;
	private Object mobileNo;
	private Object caste;

	public Object getPictureFile()
	{
		return pictureFile;
	}

	public Object getPin()
	{
		return pin;
	}

	public Object getLicence()
	{
		return licence;
	}

	public boolean isRentHouse()
	{
		return rentHouse;
	}

	public Address getOfficeAddress()
	{
		return officeAddress;
	}

	public Object getEmail()
	{
		return email;
	}

	public int getMotherOccupationId()
	{
		return motherOccupationId;
	}

	public int getQuotaId()
	{
		return quotaId;
	}

	public Object getAnnualIncome()
	{
		return annualIncome;
	}

	public Object getName()
	{
		return name;
	}

	public Date getDateOfJoining()
	{
		return dateOfJoining;
	}

	public Object getRegistrationNo()
	{
		return registrationNo;
	}

	public int getFatherOccupationId()
	{
		return fatherOccupationId;
	}

	public Object getContactNo()
	{
		return contactNo;
	}

	public boolean isOwnTwoWheeler()
	{
		return ownTwoWheeler;
	}

	public String getGender()
	{
		return gender;
	}

	public long getOccupationId()
	{
		return occupationId;
	}

	public boolean isOwnCar()
	{
		return ownCar;
	}

	public Date getDateOfBirth()
	{
		return dateOfBirth;
	}

	public Object getNationality()
	{
		return nationality;
	}

	public Object getOfficeNo()
	{
		return officeNo;
	}

	public long getDesignationId()
	{
		return designationId;
	}

	public boolean isUrban()
	{
		return urban;
	}

	public Object getMotherName()
	{
		return motherName;
	}

	public Object getSalary()
	{
		return salary;
	}

	public Object getOfficeName()
	{
		return officeName;
	}

	public Address getAddress()
	{
		return address;
	}

	public Object getFatherName()
	{
		return fatherName;
	}

	public Object getGuardian()
	{
		return guardian;
	}

	public Object getMobileNo()
	{
		return mobileNo;
	}

	public Object getCaste()
	{
		return caste;
	}
}
