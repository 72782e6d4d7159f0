package com.as.common.gstMessages;

import java.io.Serializable;

/** SellerDetails: plain data carried to and from the server, with the fields its callers set and read. */
public class SellerDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object gstin;
	private Object ph;
	private Object addr2;
	private Object lglNm;
	private Object loc;
	private Object pin;
	private Object addr1;

	public Object getGstin()
	{
		return gstin;
	}

	public Object getPh()
	{
		return ph;
	}

	public Object getAddr2()
	{
		return addr2;
	}

	public Object getLglNm()
	{
		return lglNm;
	}

	public Object getLoc()
	{
		return loc;
	}

	public Object getPin()
	{
		return pin;
	}

	public Object getAddr1()
	{
		return addr1;
	}
}
