package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** InstituteRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class InstituteRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector<MarkEntry> markEntries;

	public Vector<MarkEntry> getMarkEntries()
	{
		return markEntries;
	}
}
