package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** PrintBatch: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintBatch implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String printCode;
	private Vector records;

	public String getPrintCode()
	{
		return printCode;
	}

	public Vector getRecords()
	{
		return records;
	}
}
