/*
 * Holds one invoice entry as six string fields and an array of B2bItem lines, each with a matching
 * setter and getter and no checks or conversion. Amounts such as val stay strings, so callers do
 * any parsing or formatting.
 */
package com.as.common.gstMessages;

import java.io.Serializable;

/** B2bInvoice: plain data carried to and from the server, with the fields its callers set and read. */
public class B2bInvoice implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String idt;
	private String inum;
	private String val;
	private String pos;
	private String cflag;
	private String ITC;
	private B2bItem[] itms;

	public String getITC()
	{
		return ITC;
	}

	public String getCflag()
	{
		return cflag;
	}

	public String getIdt()
	{
		return idt;
	}

	public B2bItem[] getItms()
	{
		return itms;
	}

	public String getInum()
	{
		return inum;
	}

	public void setIdt(String idt)
	{
		this.idt = idt;
	}

	public void setInum(String inum)
	{
		this.inum = inum;
	}

	public void setVal(String val)
	{
		this.val = val;
	}

	public void setPos(String pos)
	{
		this.pos = pos;
	}

	public void setCflag(String cflag)
	{
		this.cflag = cflag;
	}

	public void setITC(String ITC)
	{
		this.ITC = ITC;
	}

	/**
	 * Stores the array reference itself, not a copy, so later changes to the caller's array show
	 * through getItms; null stays null.
	 */
	public void setItms(B2bItem[] itms)
	{
		this.itms = itms;
	}

	public String getVal()
	{
		return val;
	}

	public String getPos()
	{
		return pos;
	}
}
