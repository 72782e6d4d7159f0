package com.as.common.gstMessages;

import java.io.Serializable;

/** GstrReturn: plain data carried to and from the server, with the fields its callers set and read. */
public class GstrReturn implements Serializable
{
	private static final long serialVersionUID = 1L;

	private B2bSupplier[] b2b;

	public B2bSupplier[] getB2b()
	{
		return b2b;
	}

	public void setB2b(B2bSupplier[] b2b)
	{
		this.b2b = b2b;
	}
}
