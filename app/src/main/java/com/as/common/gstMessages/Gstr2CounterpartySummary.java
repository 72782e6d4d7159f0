/*
 * Totals for one counterparty in a GSTR-2 section: ctin, ledName and six total fields, all strings
 * with no arithmetic. It is the element type of Gstr2SectionData's cpty_sum array.
 */
package com.as.common.gstMessages;

import java.io.Serializable;

/** Gstr2CounterpartySummary: plain data carried to and from the server, with the fields its callers set and read. */
public class Gstr2CounterpartySummary implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String ctin;
	private String ledName;
	private String ttl_cgst;
	private String ttl_sgst;
	private String ttl_igst;
	private String ttl_cess;
	private String ttl_val;
	/**
	 * ttl_tax is the only field with a getter and no setter, so it stays null unless something
	 * outside the setters fills it, such as deserialization.
	 */
	private String ttl_tax;

	public String getTtl_sgst()
	{
		return ttl_sgst;
	}

	public String getTtl_igst()
	{
		return ttl_igst;
	}

	public String getTtl_tax()
	{
		return ttl_tax;
	}

	public String getTtl_cgst()
	{
		return ttl_cgst;
	}

	public String getTtl_cess()
	{
		return ttl_cess;
	}

	public String getCtin()
	{
		return ctin;
	}

	public String getTtl_val()
	{
		return ttl_val;
	}

	public String getLedName()
	{
		return ledName;
	}

	public void setCtin(String ctin)
	{
		this.ctin = ctin;
	}

	public void setLedName(String ledName)
	{
		this.ledName = ledName;
	}

	public void setTtl_cgst(String ttl_cgst)
	{
		this.ttl_cgst = ttl_cgst;
	}

	public void setTtl_sgst(String ttl_sgst)
	{
		this.ttl_sgst = ttl_sgst;
	}

	public void setTtl_igst(String ttl_igst)
	{
		this.ttl_igst = ttl_igst;
	}

	public void setTtl_cess(String ttl_cess)
	{
		this.ttl_cess = ttl_cess;
	}

	public void setTtl_val(String ttl_val)
	{
		this.ttl_val = ttl_val;
	}
}
