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
}
