package com.as.common.messages;

import java.io.Serializable;

/** GstRegistration: the GST registration of a company branch or ledger (its GSTIN), as its callers read it. */
public class GstRegistration implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String gstin;

	public String getGstin()
	{
		return gstin;
	}

	public void setGstin(String gstin)
	{
		this.gstin = gstin;
	}

	public String toString()
	{
		return gstin == null ? "" : gstin;
	}
}
