package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;

/** GstApiRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class GstApiRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private int rows;
	private String e;
	private String l;
	private Date a;

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void e(String e)
	{
		this.e = e;
	}

	public void l(String l)
	{
		this.l = l;
	}

	public void a(Date a)
	{
		this.a = a;
	}
}
