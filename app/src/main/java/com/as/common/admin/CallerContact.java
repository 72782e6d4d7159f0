/*
 * Describes a caller contact with its company, city, address, mobile, comment and a set of ids,
 * extending Message to travel to the server, with getters for all fields but a setter only for
 * name. Most fields are typed Object, so the compiler does not fix what they hold and callers must
 * cast what the getters return.
 */
package com.as.common.admin;

import com.as.common.Message;
import com.as.common.messages.Address;
import com.as.common.messages.City;
import com.as.common.messages.Company;

/** CallerContact: plain data carried to and from the server, with the fields its callers set and read. */
public class CallerContact extends Message
{
	private static final long serialVersionUID = 1L;

	private Company company;
	private Object fy_from_date;
	private Object p5Id;
	private Object contactId;
	private Object p4Id;
	private Object comment;
	/**
	 * The only field this class lets callers change directly; every other getter returns whatever
	 * the object already holds, null by default.
	 */
	private String name;
	private Object mobile;
	private City city;
	private Object contactNumber;
	private Object commissionId;
	private Object userId;
	private Object number;
	/**
	 * p1Id through p5Id are five separate Object fields with getters only; each is null until
	 * filled.
	 */
	private Object p1Id;
	private Object p2Id;
	private Object p3Id;
	private Object className;
	private Address address;
	private Object id;

	public Company getCompany()
	{
		return company;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}

	public Object getP5Id()
	{
		return p5Id;
	}

	public Object getContactId()
	{
		return contactId;
	}

	public Object getP4Id()
	{
		return p4Id;
	}

	public Object getComment()
	{
		return comment;
	}

	public String getName()
	{
		return name;
	}

	public Object getMobile()
	{
		return mobile;
	}

	public City getCity()
	{
		return city;
	}

	public Object getContactNumber()
	{
		return contactNumber;
	}

	public Object getCommissionId()
	{
		return commissionId;
	}

	public Object getUserId()
	{
		return userId;
	}

	public Object getNumber()
	{
		return number;
	}

	public Object getP1Id()
	{
		return p1Id;
	}

	public Object getP2Id()
	{
		return p2Id;
	}

	public Object getP3Id()
	{
		return p3Id;
	}

	public Object getClassName()
	{
		return className;
	}

	public Address getAddress()
	{
		return address;
	}

	public Object getId()
	{
		return id;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
