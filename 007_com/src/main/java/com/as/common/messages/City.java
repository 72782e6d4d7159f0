package com.as.common.messages;

import java.io.Serializable;

/** City: plain data carried to and from the server, with the fields its callers set and read. */
public class City implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long countryId;
	private int branchId;
	private long stateCodeNumber;
	private String name;
	private long stateId;
	private String code;
	private String cityName;
	private Object abbreviation;
	private long id;
	private String stateCode;
	private Object stateName;
	private Object displayName;

	public long getCountryId()
	{
		return countryId;
	}

	public int getBranchId()
	{
		return branchId;
	}

	public long getStateCodeNumber()
	{
		return stateCodeNumber;
	}

	public String getName()
	{
		return name;
	}

	public long getStateId()
	{
		return stateId;
	}

	public String getCode()
	{
		return code;
	}

	public String getCityName()
	{
		return cityName;
	}

	public Object getAbbreviation()
	{
		return abbreviation;
	}

	public long getId()
	{
		return id;
	}

	public String getStateCode()
	{
		return stateCode;
	}

	public Object getStateName()
	{
		return stateName;
	}

	public Object getDisplayName()
	{
		return displayName;
	}
}
