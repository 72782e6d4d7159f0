package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** RegisterEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class RegisterEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal name;

	public BigDecimal getName()
	{
		return name;
	}
}
