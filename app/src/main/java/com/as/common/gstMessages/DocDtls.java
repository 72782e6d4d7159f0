package com.as.common.gstMessages;

import java.io.Serializable;

/** The document block of an e-invoice: type (INV, CRN, DBN), number and date as the e-invoice carries them. */
public class DocDtls implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String typ;
	private String no;
	private String dt;

	public String getTyp()
	{
		return typ;
	}

	public void setTyp(String typ)
	{
		this.typ = typ;
	}

	public String getNo()
	{
		return no;
	}

	public void setNo(String no)
	{
		this.no = no;
	}

	public String getDt()
	{
		return dt;
	}

	public void setDt(String dt)
	{
		this.dt = dt;
	}
}
