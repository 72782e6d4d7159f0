package com.as.common.messages;

import com.as.common.Message;

/** ClientGroupRenameMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ClientGroupRenameMessage extends Message
{
	private static final long serialVersionUID = 1L;
}
