/*
 * Carries an admin request's coordinates, company, row count and value to the server, and exposes
 * a names list, a message and a party id; the first group has only setters and the second only
 * getters.
 */
package com.as.common.admin;

import com.as.common.Message;
import java.util.Vector;

/** AdminEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class AdminEntry extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive doubles default to 0.0, so an entry sent without setLatitude or setLongitude
	 * carries 0.0, not null.
	 */
	private double latitude;
	private double longitude;
	private Object companyId;
	private int rows;
	private String value;
	private Vector names;
	private String message;
	private long partyId;

	public Vector getNames()
	{
		return names;
	}

	public String getMessage()
	{
		return message;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public void setLatitude(double latitude)
	{
		this.latitude = latitude;
	}

	public void setLongitude(double longitude)
	{
		this.longitude = longitude;
	}

	public void setCompanyId(Object companyId)
	{
		this.companyId = companyId;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
