package com.as.common;

import java.io.Serializable;

/** AppInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class AppInfo implements Serializable
{
	private static final long serialVersionUID = 1L;
	private java.sql.Date currentDate;

	public java.sql.Date getCurrentDate() {
		return currentDate;
	}
}
