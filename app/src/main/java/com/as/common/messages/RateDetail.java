package com.as.common.messages;

import java.io.Serializable;

/** RateDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class RateDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object rate;
	private Object amount;

	public void setRate(Object rate)
	{
		this.rate = rate;
	}

	public void setAmount(Object amount)
	{
		this.amount = amount;
	}


    public void calculate() {
    }
}
