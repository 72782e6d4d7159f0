package com.as.common;

/** BatchNumber: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchNumber extends Message
{
	private static final long serialVersionUID = 1L;
}
