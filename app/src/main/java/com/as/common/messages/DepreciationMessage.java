package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** DepreciationMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DepreciationMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector rows;

	public Vector getRows()
	{
		return rows;
	}
}
