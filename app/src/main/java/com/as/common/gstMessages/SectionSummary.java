/*
 * A summary section with setters only: sec_nm, four string totals and CounterpartySummary rows.
 * Because the class hands no value back, its values can be read only by serialization or
 * reflection, if at all.
 */
package com.as.common.gstMessages;

import java.io.Serializable;

/** SectionSummary: plain data carried to and from the server, with the fields its callers set and read. */
public class SectionSummary implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String sec_nm;
	private String ttl_val;
	private String ttl_txpd_cgst;
	private String ttl_txpd_sgst;
	private String ttl_txpd_igst;
	private CounterpartySummary[] cpty_sum;

	public void setSec_nm(String sec_nm)
	{
		this.sec_nm = sec_nm;
	}

	public void setTtl_val(String ttl_val)
	{
		this.ttl_val = ttl_val;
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

	/**
	 * The rows array is stored by reference, not copied.
	 */
	public void setCpty_sum(CounterpartySummary[] cpty_sum)
	{
		this.cpty_sum = cpty_sum;
	}
}
