package com.as.common.messages;

import java.io.Serializable;

/** Guest: plain data carried to and from the server, with the fields its callers set and read. */
public class Guest implements Serializable
{
	private static final long serialVersionUID = 1L;

	private ContactPerson contact;
	private String gender;
	private int id;
	private String name;

	public ContactPerson getContact()
	{
		return contact;
	}

	public String getGender()
	{
		return gender;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public void setContact(ContactPerson contact)
	{
		this.contact = contact;
	}

	public void setGender(String gender)
	{
		this.gender = gender;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/** The guest's name, as the guest list shows it. */
	@Override
	public String toString()
	{
		return name;
	}
}
