/*
 * Adds state, country and branch details to a CityRecord's id and names, and can also be used as a
 * StateRecord. Each field added here has only a getter, so its value is whatever the serialized
 * object carried, or 0 or null.
 */
package com.as.common.messages;

import java.io.Serializable;

/** City: plain data carried to and from the server, with the fields its callers set and read. */
public class City extends CityRecord implements Serializable, StateRecord
{
	private static final long serialVersionUID = 1L;

	private long countryId;
	private int branchId;
	/**
	 * stateCodeNumber and the String stateCode are separate fields; neither is derived from the
	 * other.
	 */
	private long stateCodeNumber;
	private long stateId;
	private String code;
	private Object abbreviation;
	private String stateCode;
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


	public long getStateId()
	{
		return stateId;
	}

	public String getCode()
	{
		return code;
	}


	public Object getAbbreviation()
	{
		return abbreviation;
	}


	public String getStateCode()
	{
		return stateCode;
	}


	public Object getDisplayName()
	{
		return displayName;
	}
}
