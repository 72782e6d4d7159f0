package com.as.common;

import java.io.Serializable;

/** CostSheet: plain data carried to and from the server, with the fields its callers set and read. */
public class CostSheet implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private Unit unit;

	public String getName()
	{
		return name;
	}

	public Unit getUnit()
	{
		return unit;
	}

    private int balance;

    public int getBalance() {
        return balance;
    }
}
