package com.as.common.messages;

import java.io.Serializable;

/** ClientGroupRename: plain data carried to and from the server, with the fields its callers set and read. */
public class ClientGroupRename implements Serializable
{
	private static final long serialVersionUID = 1L;
}
