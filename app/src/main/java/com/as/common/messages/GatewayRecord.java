package com.as.common.messages;

import java.io.Serializable;

/** GatewayRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class GatewayRecord implements Serializable
{
	private static final long serialVersionUID = 1L;
}
