package com.as.common.messages;

import java.io.Serializable;

/** TaxReturnType: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxReturnType implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private Object f;
	private int c;
	private int e;

	public TaxReturnType()
	{
	}

	/** A return type of DropdownOptions.getGstReturnTypes: its short code ("GSTR3B") is the name, its group ("GST") the tax type, its rank the group id (c) and its module id the form id (e). */
	public TaxReturnType(ChequeFieldMessage row)
	{
		this.name = row.getShortCode();
		this.f = row.getName();
		this.c = (int) row.getRank();
		this.e = (int) row.getModuleId();
	}

	public String getName()
	{
		return name;
	}

	public int getTaxGroup()
	{
		return c;
	}

	public int getFormNumber()
	{
		return e;
	}

	/** = f(): the tax the return is of (004 ReturnStatusReport's Tax Type column). */
	public Object getTaxType()
	{
		return f;
	}
}
