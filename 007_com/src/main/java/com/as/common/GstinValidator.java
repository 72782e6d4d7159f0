package com.as.common;

import com.as.common.messages.LedgerAccount;
import java.io.Serializable;

/** GstinValidator: plain data carried to and from the server, with the fields its callers set and read. */
public class GstinValidator implements Serializable
{
	private static final long serialVersionUID = 1L;

	private LedgerAccount a;

	public void a(LedgerAccount a)
	{
		this.a = a;
	}
}
