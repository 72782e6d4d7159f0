package com.as.common;

/** AppMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AppMessage extends Message
{
	private static final long serialVersionUID = 1L;
}
