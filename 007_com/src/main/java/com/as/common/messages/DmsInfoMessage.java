package com.as.common.messages;

import com.as.common.Message;

/** DmsInfoMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DmsInfoMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String rootPath;

	public String getRootPath()
	{
		return rootPath;
	}
}
