package com.as.common.messages;

import java.io.Serializable;

/** EsiPfDetails: plain data carried to and from the server, with the fields its callers set and read. */
public class EsiPfDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object insuranceNumber;
	private Object pfNumber;

	public Object getInsuranceNumber()
	{
		return insuranceNumber;
	}

	public void setInsuranceNumber(Object insuranceNumber)
	{
		this.insuranceNumber = insuranceNumber;
	}

	public Object getPfNumber()
	{
		return pfNumber;
	}

	public void setPfNumber(Object pfNumber)
	{
		this.pfNumber = pfNumber;
	}
}
