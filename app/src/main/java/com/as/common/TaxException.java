package com.as.common;

import java.io.Serializable;

/**
 * A tax exception (exemption) the company defines: id and name. A tax rate names its exception by
 * id (TaxRate2.getExceptionId); ClientDataCache.getTaxExceptions holds them (004 TaxDiscountTable).
 */
public class TaxException implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/** The tax type the exception belongs to (0 = any); 004 ActionDialog offers a tax type's exceptions. */
	private long taxTypeId;

	public long getTaxTypeId()
	{
		return taxTypeId;
	}

	public void setTaxTypeId(long taxTypeId)
	{
		this.taxTypeId = taxTypeId;
	}
}
