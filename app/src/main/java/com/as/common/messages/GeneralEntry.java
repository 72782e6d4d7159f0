package com.as.common.messages;

import java.io.Serializable;

/** GeneralEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class GeneralEntry implements Serializable
{
	private static final long serialVersionUID = 1L;
}
