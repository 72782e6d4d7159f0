/*
 * Holds a qualification's id and name; both have getters only, and this class gives no way to set
 * them.
 */
package com.as.common.messages;

import java.io.Serializable;

/**
 * A qualification master entry.
 */
public class QualificationInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;

	public long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}
}
