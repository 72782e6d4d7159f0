package com.as.common;

/** BaseEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class BaseEntry extends Message
{
	private static final long serialVersionUID = 1L;
}
