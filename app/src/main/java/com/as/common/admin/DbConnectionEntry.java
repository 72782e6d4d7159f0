/*
 * Describes one database session row: database and application names, query text and start time,
 * state and state change, waiting status and id, plus a rows value, the only field with a setter.
 */
package com.as.common.admin;

import java.io.Serializable;
import java.util.Date;

/** DbConnectionEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class DbConnectionEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int rows;
	private Object databaseName;
	private Object application;
	private Object stateChange;
	/**
	 * The only java.util.Date here; stateChange, BStart and exctStart are Object values whose type
	 * depends on whoever fills them.
	 */
	private Date queryStart;
	private String query;
	private Object BStart;
	private Object waiting;
	private Object exctStart;
	private Object state;
	private Object id;

	public Object getDatabaseName()
	{
		return databaseName;
	}

	public Object getApplication()
	{
		return application;
	}

	public Object getStateChange()
	{
		return stateChange;
	}

	public Date getQueryStart()
	{
		return queryStart;
	}

	public String getQuery()
	{
		return query;
	}

	public Object getBStart()
	{
		return BStart;
	}

	public int getRows()
	{
		return rows;
	}

	public Object getWaiting()
	{
		return waiting;
	}

	public Object getExctStart()
	{
		return exctStart;
	}

	public Object getState()
	{
		return state;
	}

	public Object getId()
	{
		return id;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}
}
