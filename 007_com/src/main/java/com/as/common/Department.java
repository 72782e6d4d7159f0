package com.as.common;

/** Department: a department record (DataItem: id, name, pay per day, location); its department id is its id. */
public class Department extends DataItem
{
	private static final long serialVersionUID = 1L;

	public long getDepartmentId()
	{
		return getId();
	}
}
