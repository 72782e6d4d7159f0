/*
 * Holds one order's figures as a Serializable object: quantities and balances as BigDecimal, the
 * rest typed as Object, each read back only through a getter.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** OrderRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class OrderRecord implements Serializable
{
	/**
	 * Fixed at 1L so both ends accept the same class, but changing a field's type still breaks
	 * reading streams written before the change.
	 */
	private static final long serialVersionUID = 1L;

	private BigDecimal orderQty;
	/**
	 * Object-typed fields leave the concrete type to callers, which must cast what they read back.
	 */
	private Object ledger;
	private Object orderNo;
	private Object orderLines;
	private BigDecimal balanceQty;
	private Object orderDate;
	private Object pendingLines;
	private BigDecimal clearBalance;
	private BigDecimal executedQty;
	private Object description;

	public BigDecimal getOrderQty()
	{
		return orderQty;
	}

	public Object getLedger()
	{
		return ledger;
	}

	public Object getOrderNo()
	{
		return orderNo;
	}

	public Object getOrderLines()
	{
		return orderLines;
	}

	public BigDecimal getBalanceQty()
	{
		return balanceQty;
	}

	public Object getOrderDate()
	{
		return orderDate;
	}

	public Object getPendingLines()
	{
		return pendingLines;
	}

	public BigDecimal getClearBalance()
	{
		return clearBalance;
	}

	public BigDecimal getExecutedQty()
	{
		return executedQty;
	}

	public Object getDescription()
	{
		return description;
	}
}
