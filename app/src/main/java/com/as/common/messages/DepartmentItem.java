package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** DepartmentItem: plain data carried to and from the server, with the fields its callers set and read. */
public class DepartmentItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal name;
	private long code;
	private long rows;
	private long departmentId;
	private Object value;

	public BigDecimal getName()
	{
		return name;
	}

	public long getCode()
	{
		return code;
	}

	public long getRows()
	{
		return rows;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public Object getValue()
	{
		return value;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}
}
