package com.as.common.messages;

import java.io.Serializable;

/** MachineRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class MachineRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;

	public String getName()
	{
		return name;
	}
}
