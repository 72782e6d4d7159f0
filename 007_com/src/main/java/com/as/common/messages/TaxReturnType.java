package com.as.common.messages;

import java.io.Serializable;

/** TaxReturnType: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxReturnType implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private Object f;
	private int c;
	private int e;

	public String getName()
	{
		return name;
	}

	public Object f()
	{
		return f;
	}

	public int c()
	{
		return c;
	}

	public int e()
	{
		return e;
	}

	/** (olr) = f(): the tax the return is of (004 ReturnStatusReport's Tax Type column). */
	public Object getTaxType()
	{
		return f;
	}
}
