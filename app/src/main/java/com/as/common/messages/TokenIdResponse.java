package com.as.common.messages;

import com.as.common.Message;

/** TokenIdResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class TokenIdResponse extends Message
{
	private static final long serialVersionUID = 1L;
	private long tokenId;

	public long getTokenId() {
		return tokenId;
	}
}
