package com.as.common.messages;

import java.io.Serializable;

/** SalaryRange: plain data carried to and from the server, with the fields its callers set and read. */
public class SalaryRange implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object salaryCode;
	private java.math.BigDecimal minimum;
	private java.math.BigDecimal maximum;

	public Object getSalaryCode()
	{
		return salaryCode;
	}

	public java.math.BigDecimal getMinimum()
	{
		return minimum;
	}

	public java.math.BigDecimal getMaximum()
	{
		return maximum;
	}
}
