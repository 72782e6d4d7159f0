package com.as.common.messages;

import java.io.Serializable;

/** CityRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class CityRecord extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}
	private String cityName;
	private String stateName;
	private String countryName;
	private long cityId;

	public String getCityName()
	{
		return cityName;
	}

	public String getStateName()
	{
		return stateName;
	}

	public String getCountryName()
	{
		return countryName;
	}

	public long getCityId()
	{
		return cityId;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setCityName(String cityName)
	{
		this.cityName = cityName;
	}
}
