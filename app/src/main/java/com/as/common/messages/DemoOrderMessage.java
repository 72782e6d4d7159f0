/*
 * Demo order message: the sender sets company name, contact person and mobile, and reads the order
 * number and date, which have no setters here and so are filled from outside these methods.
 */
package com.as.common.messages;

import com.as.common.Message;

/** DemoOrderMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DemoOrderMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String mobile;
	private String contactPerson;
	private String companyName;

	/**
	 * Typed Object, so the caller casts or calls toString.
	 */
	private Object orderNo;
	private Object orderDate;

	public Object getOrderNo()
	{
		return orderNo;
	}

	public Object getOrderDate()
	{
		return orderDate;
	}

	public String getCompanyName()
	{
		return companyName;
	}

	public void setCompanyName(String companyName)
	{
		this.companyName = companyName;
	}

	public String getContactPerson()
	{
		return contactPerson;
	}

	public void setContactPerson(String contactPerson)
	{
		this.contactPerson = contactPerson;
	}

	public String getMobile()
	{
		return mobile;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}
}
