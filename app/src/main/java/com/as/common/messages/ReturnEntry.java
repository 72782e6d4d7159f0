package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** ReturnEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ReturnEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object oldName;
	private Object c;
	private String r;
	private Object aZ;
	private Vector items;
	private int j;
	private Object l;
	private String q;

	public Object aZ()
	{
		return aZ;
	}

	public Vector getItems()
	{
		return items;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void c(Object c)
	{
		this.c = c;
	}

	public void r(String r)
	{
		this.r = r;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void j(int j)
	{
		this.j = j;
	}

	public void l(Object l)
	{
		this.l = l;
	}

	public void q(String q)
	{
		this.q = q;
	}
}
