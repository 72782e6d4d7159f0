package com.as.common.messages.payroll;

import java.io.Serializable;

/** PunchType: plain data carried to and from the server, with the fields its callers set and read. */
public class PunchType implements Serializable
{
	private static final long serialVersionUID = 1L;
}
