package com.as.common;

/** AbstractMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AbstractMessage extends Message
{
	private static final long serialVersionUID = 1L;
}
