package com.as.common.admin;

import com.as.common.Message;
import java.math.BigDecimal;

/** AdminResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class AdminResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Object oldName;
	private int i;
	private int a;
	private String e;
	private Object d;
	private Object A;
	private Object f;
	private String q;
	private Object s;
	private Object n;
	private BigDecimal k;
	private Object l;
	private Object C;
	private Object F;
	private Object b;
	private String c;

	public Object getOldName()
	{
		return oldName;
	}

	public Object d()
	{
		return d;
	}

	public Object A()
	{
		return A;
	}

	public Object f()
	{
		return f;
	}

	public String e()
	{
		return e;
	}

	public String q()
	{
		return q;
	}

	public Object s()
	{
		return s;
	}

	public Object n()
	{
		return n;
	}

	public BigDecimal k()
	{
		return k;
	}

	public Object l()
	{
		return l;
	}

	public Object C()
	{
		return C;
	}

	public Object F()
	{
		return F;
	}

	public void i(int i)
	{
		this.i = i;
	}

	public void a(int a)
	{
		this.a = a;
	}

	public void e(String e)
	{
		this.e = e;
	}

	public void b(Object b)
	{
		this.b = b;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void c(String c)
	{
		this.c = c;
	}
}
