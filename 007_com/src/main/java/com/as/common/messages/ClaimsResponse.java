package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ClaimsResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ClaimsResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector claims;

	public Vector getClaims()
	{
		return claims;
	}
}
