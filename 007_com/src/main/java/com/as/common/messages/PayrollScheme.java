package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** PayrollScheme: plain data carried to and from the server, with the fields its callers set and read. */
public class PayrollScheme extends Message
{
	private static final long serialVersionUID = 1L;

	private String schemeName;
	private Vector allowances;

	public String getSchemeName()
	{
		return schemeName;
	}

	public void setSchemeName(String schemeName)
	{
		this.schemeName = schemeName;
	}

	public void setAllowances(Vector allowances)
	{
		this.allowances = allowances;
	}
}
