package com.as.common;

import java.io.Serializable;

/** AppUser: plain data carried to and from the server, with the fields its callers set and read. */
public class AppUser implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int userType;

	public int getUserType()
	{
		return userType;
	}
}
