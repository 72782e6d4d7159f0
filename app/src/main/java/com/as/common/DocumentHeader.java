/*
 * Carries a document's header: branch and head-office link, code, description, dates, amount and
 * rows, all exposed through getters only.
 */
package com.as.common;

import java.io.Serializable;
import java.util.Date;

/** DocumentHeader: plain data carried to and from the server, with the fields its callers set and read. */
public class DocumentHeader implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object hoId;
	private long branchId;
	/**
	 * A primitive boolean, so a header where it was never set reads as not head office.
	 */
	private boolean headOffice;
	private Object description;
	private String code;
	/**
	 * rows and amount are untyped, so callers cast them.
	 */
	private Object rows;
	private Date toDate;
	private Object amount;
	private Date date;

	public Object getHoId()
	{
		return hoId;
	}

	public long getBranchId()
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

	public String getCode()
	{
		return code;
	}

	public Object getRows()
	{
		return rows;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public Object getAmount()
	{
		return amount;
	}

	public Date getDate()
	{
		return date;
	}
}
