/*
 * Carries the tax detail of one invoice line as six string fields, each with a plain setter and
 * getter. Nothing is parsed, summed or checked, so a null or non-numeric amount passes through
 * unchanged. A B2bItem holds one of these as its itm_det.
 */
package com.as.common.gstMessages;

import java.io.Serializable;

/** B2bItemDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class B2bItemDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String camt;
	private String samt;
	private String iamt;
	private String txval;
	private String rt;
	private String csamt;

	public String getRt()
	{
		return rt;
	}

	public void setCamt(String camt)
	{
		this.camt = camt;
	}

	public void setSamt(String samt)
	{
		this.samt = samt;
	}

	public void setIamt(String iamt)
	{
		this.iamt = iamt;
	}

	public void setTxval(String txval)
	{
		this.txval = txval;
	}

	public void setRt(String rt)
	{
		this.rt = rt;
	}

	public void setCsamt(String csamt)
	{
		this.csamt = csamt;
	}

	public String getCamt()
	{
		return camt;
	}

	public String getSamt()
	{
		return samt;
	}

	public String getIamt()
	{
		return iamt;
	}

	public String getTxval()
	{
		return txval;
	}

	public String getCsamt()
	{
		return csamt;
	}
}
