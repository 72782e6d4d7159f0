/*
 * Holds a person's identity, family, occupation, income, picture and address details as one
 * serializable value. The class declares only getters and no constructor, so a new instance reads
 * null for the object fields, 0 for the int ids and false for urban until its fields are filled
 * another way, such as by deserializing a sent copy.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.sql.Date;

/** PersonalDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class PersonalDetail implements Serializable
{
	/**
	 * Fixed at 1 so both ends accept the stream as the same class version; renaming a field still
	 * drops its value silently on the receiving side.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Many fields are typed Object, so callers must cast or call toString on what the getter
	 * returns, and a null or a value of an unexpected type reaches them unchanged.
	 */
	private Object pin;
	private Object licence;
	private Object officeAddress;
	private Object email;
	/**
	 * Unset int ids read as 0, so a 0 here cannot be told apart from an id that was never given.
	 */
	private int motherOccupationId;
	private int quotaId;
	private Object annualIncome;
	private Object name;
	private Object registrationNo;
	private int relationType;
	private int fatherOccupationId;
	private Object motherOrGuardianName;
	private Object guardianName;
	private Object studentPicture;
	private Object parentPicture;
	private int occupationId;
	private String gender;
	/**
	 * A java.sql.Date holds a calendar date; getDateOfBirth returns this same mutable instance,
	 * not a copy.
	 */
	private Date dateOfBirth;
	private Object nationality;
	/**
	 * The permanent address and the current address are separate objects, and either may be null.
	 */
	private Address permanentAddress;
	private int designationId;
	private boolean urban;
	private Object salary;
	private Object admissionNo;
	private Address address;
	private Object fatherName;
	private Object caste;

	public Object getPin()
	{
		return pin;
	}

	public Object getLicence()
	{
		return licence;
	}

	public Object getOfficeAddress()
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

	public Object getRegistrationNo()
	{
		return registrationNo;
	}

	public int getRelationType()
	{
		return relationType;
	}

	public int getFatherOccupationId()
	{
		return fatherOccupationId;
	}

	public Object getMotherOrGuardianName()
	{
		return motherOrGuardianName;
	}

	public Object getGuardianName()
	{
		return guardianName;
	}

	public Object getStudentPicture()
	{
		return studentPicture;
	}

	public Object getParentPicture()
	{
		return parentPicture;
	}

	public int getOccupationId()
	{
		return occupationId;
	}

	public String getGender()
	{
		return gender;
	}

	public Date getDateOfBirth()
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

	public int getDesignationId()
	{
		return designationId;
	}

	public boolean isUrban()
	{
		return urban;
	}

	public Object getSalary()
	{
		return salary;
	}

	public Object getAdmissionNo()
	{
		return admissionNo;
	}

	public Address getAddress()
	{
		return address;
	}

	public Object getFatherName()
	{
		return fatherName;
	}

	public Object getCaste()
	{
		return caste;
	}
}
