package com.as.common;

import java.io.Serializable;

/** IndexedRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class IndexedRecord implements Serializable
{
	private static final long serialVersionUID = 1L;
}
