package com.as.common.messages.crm;

import java.io.Serializable;

/** CrmCircle: plain data carried to and from the server, with the fields its callers set and read. */
public class CrmCircle implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object stepNo;
	private Object circleName;

	public Object getStepNo()
	{
		return stepNo;
	}

	public Object getCircleName()
	{
		return circleName;
	}
}
