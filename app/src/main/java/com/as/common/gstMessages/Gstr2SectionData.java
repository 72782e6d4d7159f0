/*
 * One section of a GSTR-2 summary: sec_nm, section totals as strings, and per-counterparty rows in
 * cpty_sum. Values are stored and returned with no checks or arithmetic, so whoever fills the
 * object decides whether the section totals match the sum of the rows.
 */
package com.as.common.gstMessages;

import java.io.Serializable;

/** Gstr2SectionData: plain data carried to and from the server, with the fields its callers set and read. */
public class Gstr2SectionData implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String ttl_txpd_cgst;
	private String ttl_txpd_sgst;
	private String ttl_txpd_igst;
	private String ttl_val;
	private String ttl_txpd_cess;
	private String sec_nm;
	private Gstr2CounterpartySummary[] cpty_sum;
	/**
	 * rc and chksum have getters but no setters, so they stay null unless something outside the
	 * setters fills them, such as deserialization.
	 */
	private String rc;
	private String chksum;

	public String getRc()
	{
		return rc;
	}

	public Gstr2CounterpartySummary[] getCpty_sum()
	{
		return cpty_sum;
	}

	public String getTtl_txpd_sgst()
	{
		return ttl_txpd_sgst;
	}

	public String getTtl_val()
	{
		return ttl_val;
	}

	public String getTtl_txpd_cgst()
	{
		return ttl_txpd_cgst;
	}

	public String getSec_nm()
	{
		return sec_nm;
	}

	public String getTtl_txpd_cess()
	{
		return ttl_txpd_cess;
	}

	public String getTtl_txpd_igst()
	{
		return ttl_txpd_igst;
	}

	public String getChksum()
	{
		return chksum;
	}

	public void setTtl_txpd_cgst(String ttl_txpd_cgst)
	{
		this.ttl_txpd_cgst = ttl_txpd_cgst;
	}

	public void setTtl_txpd_sgst(String ttl_txpd_sgst)
	{
		this.ttl_txpd_sgst = ttl_txpd_sgst;
	}

	public void setTtl_txpd_igst(String ttl_txpd_igst)
	{
		this.ttl_txpd_igst = ttl_txpd_igst;
	}

	public void setTtl_val(String ttl_val)
	{
		this.ttl_val = ttl_val;
	}

	public void setTtl_txpd_cess(String ttl_txpd_cess)
	{
		this.ttl_txpd_cess = ttl_txpd_cess;
	}

	public void setSec_nm(String sec_nm)
	{
		this.sec_nm = sec_nm;
	}

	/**
	 * The array is kept by reference, not copied.
	 */
	public void setCpty_sum(Gstr2CounterpartySummary[] cpty_sum)
	{
		this.cpty_sum = cpty_sum;
	}
}
