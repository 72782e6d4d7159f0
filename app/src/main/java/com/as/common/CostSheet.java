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

    public CostSheet() {
    }

    /** An item's cost sheet as 005 DataService files it per production item: the item's unit (named as it) and, as the balance, the places its quantities are rounded to (getLotBalance feeds roundQuantity(places, qty)). */
    public CostSheet(Unit unit, int balance) {
        this.unit = unit;
        this.name = unit == null ? null : unit.getName();
        this.balance = balance;
    }

    public int getBalance() {
        return balance;
    }
}
