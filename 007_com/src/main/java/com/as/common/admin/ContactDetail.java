package com.as.common.admin;

import com.as.common.messages.Company;
import com.as.common.messages.Customer;
import java.io.Serializable;

/** ContactDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class ContactDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object user;
	private Customer customer;
	private Company company;
	private Object mobile;
	private Object personName;
	private Object contactId;
	private Object comment;
	private long callerId;
	private Object fy_from_date;

	public Customer getCustomer()
	{
		return customer;
	}

	public Company getCompany()
	{
		return company;
	}

	public Object getMobile()
	{
		return mobile;
	}

	public Object getUser()
	{
		return user;
	}

	public Object getPersonName()
	{
		return personName;
	}

	public Object getContactId()
	{
		return contactId;
	}

	public Object getComment()
	{
		return comment;
	}

	public long getCallerId()
	{
		return callerId;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}

	public void setUser(Object user)
	{
		this.user = user;
	}
}
