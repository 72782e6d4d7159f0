package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** AllowanceSchemeMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AllowanceSchemeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector allowances;
	private Long schemeId;
	private String schemeName;

	public Long getSchemeId()
	{
		return schemeId;
	}

	public void setAllowances(Vector allowances)
	{
		this.allowances = allowances;
	}

	public void setSchemeId(Long schemeId)
	{
		this.schemeId = schemeId;
	}

	public void setSchemeName(String schemeName)
	{
		this.schemeName = schemeName;
	}

	/** The scheme's allowance/deduction lines (DeductionLine). */
	public Vector getAllowances()
	{
		return allowances;
	}

	public String getSchemeName()
	{
		return schemeName;
	}

	/** The scheme's name (= getSchemeName). */
	public String getName()
	{
		return schemeName;
	}
}
