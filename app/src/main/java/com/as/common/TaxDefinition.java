/*
 * Describes one tax as a Message: its ledger, id, type, kind, code, calculation mode, percent,
 * rate, names and basis, and whether it is blocked or charged on the base only. It has getters
 * only, so its values come from the serialized message, and unfilled fields read 0, false or null.
 */
package com.as.common;

import java.math.BigDecimal;

/** TaxDefinition: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxDefinition extends Message
{
	private static final long serialVersionUID = 1L;

	private long ledgerId;
	private long id;
	private long taxType;
	private int taxKind;
	private Object taxCode;
	private Object calcMode;
	/**
	 * taxPercent and rate are held apart; neither getter falls back to the other.
	 */
	private BigDecimal taxPercent;
	private String name;
	private boolean blocked;
	private Object taxName;
	private boolean onBaseOnly;
	private Object basis;
	private BigDecimal rate;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public long getId()
	{
		return id;
	}

	public long getTaxType()
	{
		return taxType;
	}

	public int getTaxKind()
	{
		return taxKind;
	}

	public Object getTaxCode()
	{
		return taxCode;
	}

	public Object getCalcMode()
	{
		return calcMode;
	}

	public BigDecimal getTaxPercent()
	{
		return taxPercent;
	}

	public String getName()
	{
		return name;
	}

	public boolean isBlocked()
	{
		return blocked;
	}

	public Object getTaxName()
	{
		return taxName;
	}

	public boolean isOnBaseOnly()
	{
		return onBaseOnly;
	}

	public Object getBasis()
	{
		return basis;
	}

	public BigDecimal getRate()
	{
		return rate;
	}
}
