/*
 * Holds one schedule entry with its type, hours, days and overtime counts, plus a list of child
 * entries of the same class, so entries form a tree that callers walk through getChildren. Year,
 * month and date have getters but no setters here.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** ScheduleEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ScheduleEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int overtime;
	private int type;
	private int hours;
	private int days;
	private Vector<com.as.common.messages.ScheduleEntry> children;
	private int year;
	private Object date;
	private int month;
	private Object ownerId;

	public int getYear()
	{
		return year;
	}

	public int getDays()
	{
		return days;
	}

	public Vector<com.as.common.messages.ScheduleEntry> getChildren()
	{
		return children;
	}

	public int getOvertime()
	{
		return overtime;
	}

	public Object getDate()
	{
		return date;
	}

	public int getMonth()
	{
		return month;
	}

	public Object getOwnerId()
	{
		return ownerId;
	}

	public int getType()
	{
		return type;
	}

	public int getHours()
	{
		return hours;
	}

	public void setOvertime(int overtime)
	{
		this.overtime = overtime;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setHours(int hours)
	{
		this.hours = hours;
	}

	public void setDays(int days)
	{
		this.days = days;
	}

	/**
	 * Stores the given Vector itself, not a copy, so later changes the caller makes to that Vector
	 * show through getChildren; the field stays null until this is called.
	 */
	public void setChildren(Vector<com.as.common.messages.ScheduleEntry> children)
	{
		this.children = children;
	}

	public void setOwnerId(Object ownerId)
	{
		this.ownerId = ownerId;
	}
}
