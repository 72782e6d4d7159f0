/*
 * Holds a user's details as a serializable value: only the user name and user id can be set here,
 * and every other field is read through its getter alone. getFullName prefers the person's name
 * and falls back to the user name when that name is null or blank, while toString shows the name
 * alone, as an empty string when it is null.
 */
package com.as.common.messages;

import java.io.Serializable;

/** UserInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class UserInfo extends com.as.common.AppUser implements Serializable
{
	/**
	 * Java serialization compares this number when reading an object; changing it makes streams
	 * written with the old value fail to load.
	 */
	private static final long serialVersionUID = 1L;
	private String status;

	private String userName;
	private long userId;
	/**
	 * Read by getFullName and toString; this class has no setter for it.
	 */
	private String name;
	private Object code;
	private Object codeType;
	private String firstName;
	private Object actualName;
	private Object userTypeCode;
	private int userType;
	private boolean mobile;
	private Object phone1;
	private Object compId;
	private Object dbPoolId;
	private Object phone2;
	private Object feedback;
	private Object machineId;
	private long id;
	private Object machineNo;
	private Object email;
	private Object tokenId;
	private Object loginTime;
	private String phoneNumber;

	public String getName()
	{
		return name;
	}

	public Object getCode()
	{
		return code;
	}

	public String getUserName()
	{
		return userName;
	}

	public Object getCodeType()
	{
		return codeType;
	}

	public long getUserId()
	{
		return userId;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public Object getActualName()
	{
		return actualName;
	}

	public Object getUserTypeCode()
	{
		return userTypeCode;
	}

	public int getUserType()
	{
		return userType;
	}

	public boolean isMobile()
	{
		return mobile;
	}

	public Object getPhone1()
	{
		return phone1;
	}

	public Object getCompId()
	{
		return compId;
	}

	public Object getDbPoolId()
	{
		return dbPoolId;
	}

	public Object getPhone2()
	{
		return phone2;
	}

	public Object getFeedback()
	{
		return feedback;
	}

	public Object getMachineId()
	{
		return machineId;
	}

	public long getId()
	{
		return id;
	}

	public Object getMachineNo()
	{
		return machineNo;
	}

	public Object getEmail()
	{
		return email;
	}

	public Object getTokenId()
	{
		return tokenId;
	}

	public Object getLoginTime()
	{
		return loginTime;
	}

	public String getPhoneNumber()
	{
		return phoneNumber;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	/** The user's full name: the name of the person when known, else the user name. */
	public String getFullName()
	{
		// A name of "   " trims to length 0, so a user whose userName is "clerk1" gets "clerk1";
		// if the user name is also null, null is returned.
		return name != null && name.trim().length() > 0 ? name : userName;
	}

	public String getStatus()
	{
		return status;
	}

	/** The user's name, as lists show the user. */
	@Override
	public String toString()
	{
		// There is no fallback to userName here, so a user with only a user name shows as an empty
		// string.
		return getName() == null ? "" : getName();
	}
}
