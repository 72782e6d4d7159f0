package com.as.common;

import java.io.Serializable;

/** ProcessStep: plain data carried to and from the server, with the fields its callers set and read. */
public class ProcessStep implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object batchId;

	public Object getBatchId()
	{
		return batchId;
	}
}
