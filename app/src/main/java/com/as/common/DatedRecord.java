/*
 * Carries a single java.sql.Date, read through getDate and null until one is filled in.
 */
package com.as.common;

import java.io.Serializable;
import java.sql.Date;

/**
 * A record with a date.
 */
public class DatedRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Date date;

	public Date getDate()
	{
		return date;
	}
}
