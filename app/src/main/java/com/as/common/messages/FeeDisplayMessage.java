package com.as.common.messages;

import java.util.Vector;

import com.as.common.Message;

/** FeeDisplayMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class FeeDisplayMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String displayType;

	public String getDisplayType()
	{
		return displayType;
	}

	private Vector records;

	/** The fee rows shown (VAR_FEE / EDT displays). */
	public Vector getRecords()
	{
		return records;
	}

	public void setRecords(Vector records)
	{
		this.records = records;
	}
}
