/*
 * Holds one student's personal record on top of PersonRecord: ledger and transport ids, parent
 * names, sex, contact numbers, email, image name, city, address and date of birth. The class has
 * only getters and no setters or constructors, so each field keeps its default unless something
 * outside this class fills it.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;

/** Student: plain data carried to and from the server, with the fields its callers set and read. */
public class Student extends PersonRecord
{
	private static final long serialVersionUID = 1L;

	/**
	 * Both ids are primitive longs, so an unset id reads as 0 rather than null.
	 */
	private long ledgerId;
	private long transportId;
	/**
	 * Several fields are typed Object, so a reader must cast them or call toString on them, and an
	 * unset one is null.
	 */
	private Object contactNo;
	private City city;
	private Address address;
	private Object fatherName;
	private Object sex;
	private Object name;
	private Object imageName;
	/**
	 * The birth date is a java.util.Date, not the java.sql.Date that SummaryRequest uses.
	 */
	private Date dateOfBirth;
	private Object mobileNo;
	private Object email;
	private Object motherName;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public long getTransportId()
	{
		return transportId;
	}

	public Object getContactNo()
	{
		return contactNo;
	}

	public City getCity()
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

	public Object getSex()
	{
		return sex;
	}

	public Object getName()
	{
		return name;
	}

	public Object getImageName()
	{
		return imageName;
	}

	public Date getDateOfBirth()
	{
		return dateOfBirth;
	}

	public Object getMobileNo()
	{
		return mobileNo;
	}

	public Object getEmail()
	{
		return email;
	}

	public Object getMotherName()
	{
		return motherName;
	}
}
