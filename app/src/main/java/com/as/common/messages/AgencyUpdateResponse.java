package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** AgencyUpdateResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class AgencyUpdateResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private long requestCode;
	private Vector masters;
	private String action;

	public long getRequestCode()
	{
		return requestCode;
	}

	public Vector getMasters()
	{
		return masters;
	}

	public String getAction()
	{
		return action;
	}
}
