package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** InstituteRecord: the marks of an institute report request/reply (016's result print reads them). */
public class InstituteRecord extends Message
{
	private static final long serialVersionUID = 1L;
	private Vector<MarkEntry> markEntries;

	public Vector<MarkEntry> getMarkEntries()
	{
		return markEntries;
	}

	public void setMarkEntries(Vector<MarkEntry> markEntries)
	{
		this.markEntries = markEntries;
	}
}
