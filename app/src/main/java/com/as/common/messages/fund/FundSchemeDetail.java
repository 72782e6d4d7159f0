package com.as.common.messages.fund;

import java.io.Serializable;
import java.math.BigDecimal;

/** FundSchemeDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class FundSchemeDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private String name;
	private Long projectId;
	private String uid;
	private Object schemeName;

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getName()
	{
		return name;
	}

	public Long getProjectId()
	{
		return projectId;
	}

	public String getUid()
	{
		return uid;
	}

	public Object getSchemeName()
	{
		return schemeName;
	}
}
