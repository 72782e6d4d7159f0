package com.as.common.admin;

import com.as.common.messages.Company;
import com.as.common.messages.Customer;
import java.io.Serializable;

/** ContactDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class ContactDetail extends CustomerAccount implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String user;
	private Customer customer;
	private Company company;
	private String mobile;
	private String personName;
	private String contactId;
	private Object comment;
	private long callerId;
	/** The day the contact was saved (the Contact Detail's Save Date column, of class Date). */
	private java.sql.Date fy_from_date;

	public Customer getCustomer()
	{
		return customer;
	}

	public Company getCompany()
	{
		return company;
	}

	public String getMobile()
	{
		return mobile;
	}

	public String getUser()
	{
		return user;
	}

	public String getPersonName()
	{
		return personName;
	}

	public String getContactId()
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

	public java.sql.Date getFy_from_date()
	{
		return fy_from_date;
	}

	public void setUser(String user)
	{
		this.user = user;
	}
}
