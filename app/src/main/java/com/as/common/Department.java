package com.as.common;

/** Department: a department record (DataItem: id, name, pay per day, location); its department id is its id. */
public class Department extends DataItem
{
	private static final long serialVersionUID = 1L;

	public long getDepartmentId()
	{
		return getId();
	}

	/** Shown by its name (the dashboard's users tile appends a user's department, DashBoardWindowTopComponent.setCrmUsersData). */
	public String toString()
	{
		return getName() == null ? "" : getName();
	}
}
