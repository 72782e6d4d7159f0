package com.as.common;

import java.io.Serializable;

/** DocumentHeader: plain data carried to and from the server, with the fields its callers set and read. */
public class DocumentHeader implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object hoId;
	private Object branchId;
	private boolean headOffice;
	private Object description;
	private Object code;
	private Object rows;
	private Object toDate;
	private Object amount;
	private Object date;

	public Object getHoId()
	{
		return hoId;
	}

	public Object getBranchId()
	{
		return branchId;
	}

	public boolean isHeadOffice()
	{
		return headOffice;
	}

	public Object getDescription()
	{
		return description;
	}

	public Object getCode()
	{
		return code;
	}

	public Object getRows()
	{
		return rows;
	}

	public Object getToDate()
	{
		return toDate;
	}

	public Object getAmount()
	{
		return amount;
	}

	public Object getDate()
	{
		return date;
	}
}
