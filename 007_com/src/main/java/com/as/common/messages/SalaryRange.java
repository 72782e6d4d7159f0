package com.as.common.messages;

import java.io.Serializable;

/** SalaryRange: plain data carried to and from the server, with the fields its callers set and read. */
public class SalaryRange implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object salaryCode;
	private Object minimum;
	private Object maximum;

	public Object getSalaryCode()
	{
		return salaryCode;
	}

	public Object getMinimum()
	{
		return minimum;
	}

	public Object getMaximum()
	{
		return maximum;
	}
}
