/*
 * Holds one employee's insurance number and pf number, keyed by employee id, with its own record
 * id and a modify flag; every accessor stores or returns the value as given.
 */
package com.as.common.messages;

import com.as.common.Message;

/** EsiPfDetailMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class EsiPfDetailMessage extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long, so getId returns null until an id is set, while employeeId defaults to 0.
	 */
	private Long id;

	public Long getId()
	{
		return id;
	}

	private long employeeId;
	private String insuranceNumber;
	private String pfNumber;
	private boolean modifyRequest;

	public void setId(Long id)
	{
		this.id = id;
	}

	public long getEmployeeId()
	{
		return employeeId;
	}

	public void setEmployeeId(long employeeId)
	{
		this.employeeId = employeeId;
	}

	public String getInsuranceNumber()
	{
		return insuranceNumber;
	}

	public void setInsuranceNumber(String insuranceNumber)
	{
		this.insuranceNumber = insuranceNumber;
	}

	public String getPfNumber()
	{
		return pfNumber;
	}

	public void setPfNumber(String pfNumber)
	{
		this.pfNumber = pfNumber;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}
}
