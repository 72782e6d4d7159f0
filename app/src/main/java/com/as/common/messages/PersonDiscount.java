package com.as.common.messages;

import java.io.Serializable;

/** PersonDiscount: plain data carried to and from the server, with the fields its callers set and read. */
public class PersonDiscount implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object personId;

	public void setPersonId(Object personId)
	{
		this.personId = personId;
	}

	private java.math.BigDecimal discount;

	public Object getPersonId()
	{
		return personId;
	}

	/** The discount percent given to the person. */
	public java.math.BigDecimal getDiscount()
	{
		return discount;
	}

	public void setDiscount(java.math.BigDecimal discount)
	{
		this.discount = discount;
	}
}
