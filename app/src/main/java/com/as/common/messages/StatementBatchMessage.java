package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** StatementBatchMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class StatementBatchMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector statements;

	public Vector getStatements()
	{
		return statements;
	}
}
