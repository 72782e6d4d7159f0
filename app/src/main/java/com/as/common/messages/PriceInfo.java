package com.as.common.messages;

import java.io.Serializable;

/** PriceInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class PriceInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** the account's tax row (fee) for the item */
	private Fee fee;

	public Fee getFee()
	{
		return fee;
	}

	public void setFee(Fee fee)
	{
		this.fee = fee;
	}
}
