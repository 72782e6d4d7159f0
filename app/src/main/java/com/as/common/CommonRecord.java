package com.as.common;

import java.io.Serializable;

/** CommonRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class CommonRecord implements Serializable
{
	private static final long serialVersionUID = 1L;
}
