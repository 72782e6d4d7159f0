/*
 * Holds seven values, from company name to password, all typed Object, so a caller must cast what
 * it reads back to the type it stored. Nothing is checked or converted on the way in or out.
 * creationDate and id have getters but no setters in this class.
 */
package com.as.common;

import java.io.Serializable;

/** CallServiceConfig: plain data carried to and from the server, with the fields its callers set and read. */
public class CallServiceConfig implements Serializable
{
	/**
	 * A fixed serial version: changing it, or changing a field's type, stops previously serialized
	 * instances from reading back.
	 */
	private static final long serialVersionUID = 1L;

	private Object companyName;
	private Object userName;
	private Object creationDate;
	private Object validDate;
	private Object rows;
	private Object id;
	private Object password;

	public Object getCompanyName()
	{
		return companyName;
	}

	public Object getUserName()
	{
		return userName;
	}

	public Object getCreationDate()
	{
		return creationDate;
	}

	public Object getValidDate()
	{
		return validDate;
	}

	public Object getRows()
	{
		return rows;
	}

	public Object getId()
	{
		return id;
	}

	public Object getPassword()
	{
		return password;
	}

	public void setCompanyName(Object companyName)
	{
		this.companyName = companyName;
	}

	public void setUserName(Object userName)
	{
		this.userName = userName;
	}

	public void setValidDate(Object validDate)
	{
		this.validDate = validDate;
	}

	public void setRows(Object rows)
	{
		this.rows = rows;
	}

	public void setPassword(Object password)
	{
		this.password = password;
	}
}
