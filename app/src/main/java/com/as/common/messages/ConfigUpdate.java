package com.as.common.messages;

import java.io.Serializable;

/** ConfigUpdate: plain data carried to and from the server, with the fields its callers set and read. */
public class ConfigUpdate extends com.as.common.Message
{
	private static final long serialVersionUID = 1L;
}
