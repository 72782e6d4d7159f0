package com.as.common.messages;

import java.io.Serializable;

/** Guest: plain data carried to and from the server, with the fields its callers set and read. */
public class Guest implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object contact;
	private Object gender;
	private int id;
	private Object name;

	public Object getContact()
	{
		return contact;
	}

	public Object getGender()
	{
		return gender;
	}

	public int getId()
	{
		return id;
	}

	public Object getName()
	{
		return name;
	}
}
