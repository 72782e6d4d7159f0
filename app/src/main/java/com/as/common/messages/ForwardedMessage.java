package com.as.common.messages;

import com.as.common.Message;

/**
 * A reply the server forwards to the other clients of the company rather than sending it to the
 * client that made the request (the finance context registers a token only on a reply it got
 * directly, not on a forwarded one).
 */
public class ForwardedMessage extends Message
{
	private static final long serialVersionUID = 1L;
}
