package com.as.common.messages;

import java.io.Serializable;

/** TableStatus: plain data carried to and from the server, with the fields its callers set and read. */
public class TableStatus implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** Status of an occupied table (the tag of its button on the table screen). */
	public static final int OCCUPIED = 3;
	/** Status of a vacant table. */
	public static final int VACANT = 4;
}
