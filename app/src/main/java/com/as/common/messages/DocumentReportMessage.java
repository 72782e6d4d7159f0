package com.as.common.messages;

import com.as.common.Message;
import java.util.Collection;

/** DocumentReportMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DocumentReportMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Collection documents;

	public Collection getDocuments()
	{
		return documents;
	}
}
