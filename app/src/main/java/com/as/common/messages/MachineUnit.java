package com.as.common.messages;

import java.io.Serializable;

/** MachineUnit: plain data carried to and from the server, with the fields its callers set and read. */
public class MachineUnit implements Serializable
{
	private static final long serialVersionUID = 1L;
}
