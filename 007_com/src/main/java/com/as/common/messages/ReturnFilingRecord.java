package com.as.common.messages;

import java.io.Serializable;

/** ReturnFilingRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ReturnFilingRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int a;
	private Object d;
	private Object i;
	private Object g;
	private int p;
	private Object q;
	private Object k;
	private Object h;

	public Object d()
	{
		return d;
	}

	public Object i()
	{
		return i;
	}

	public Object g()
	{
		return g;
	}

	public int p()
	{
		return p;
	}

	public Object q()
	{
		return q;
	}

	public Object k()
	{
		return k;
	}

	public int a()
	{
		return a;
	}

	public Object h()
	{
		return h;
	}

	public void a(int a)
	{
		this.a = a;
	}
}
