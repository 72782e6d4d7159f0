package com.as.common.messages;

import java.io.Serializable;

/** Passbook: plain data carried to and from the server, with the fields its callers set and read. */
public class Passbook extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;
	private long id;

	public long getId() {
		return id;
	}
}
