package com.as.common.admin;

/** CompanyEntry: a company (or commission) entry of the coordinator's company batches, by id and name; its display name is shown where a commission id is resolved. */
public class CompanyEntry extends CommissionEntry
{
	private static final long serialVersionUID = 1L;

	private String name;
	private Long id;

	public String getName()
	{
		return name;
	}

	public Long getId()
	{
		return id;
	}
}
