package com.as.common;

import java.io.Serializable;

/** Validator: plain data carried to and from the server, with the fields its callers set and read. */
public class Validator implements Serializable
{
	private static final long serialVersionUID = 1L;

	private boolean valid;

	public boolean isValid()
	{
		return valid;
	}
}
