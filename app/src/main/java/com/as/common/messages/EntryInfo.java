package com.as.common.messages;

import java.io.Serializable;

/** EntryInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class EntryInfo implements Serializable
{
	private static final long serialVersionUID = 1L;
}
