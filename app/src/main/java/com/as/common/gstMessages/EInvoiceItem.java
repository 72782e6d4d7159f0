/*
 * One item line of an e-invoice with getters only and no setters or constructor, so its private
 * fields can be filled only from outside normal calls, such as by deserialization or reflection.
 * The amounts are BigDecimal, unit is a Unit, and prdDesc, hsnCd, othChrg and gstRt are untyped
 * Object, so callers must cast or format those.
 */
package com.as.common.gstMessages;

import com.as.common.Unit;
import java.io.Serializable;
import java.math.BigDecimal;

/** EInvoiceItem: plain data carried to and from the server, with the fields its callers set and read. */
public class EInvoiceItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object prdDesc;
	private BigDecimal totAmt;
	private Object hsnCd;
	private BigDecimal assAmt;
	private Unit unit;
	private BigDecimal unitPrice;
	private BigDecimal discount;
	/**
	 * BigDecimal keeps exact decimal quantities and amounts without binary rounding; any getter
	 * returns null for a field that was never filled.
	 */
	private BigDecimal qty;
	private BigDecimal igstAmt;
	private Object othChrg;
	private BigDecimal cgstAmt;
	private Object gstRt;

	public Object getPrdDesc()
	{
		return prdDesc;
	}

	public BigDecimal getTotAmt()
	{
		return totAmt;
	}

	public Object getHsnCd()
	{
		return hsnCd;
	}

	public BigDecimal getAssAmt()
	{
		return assAmt;
	}

	public Unit getUnit()
	{
		return unit;
	}

	public BigDecimal getUnitPrice()
	{
		return unitPrice;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public BigDecimal getIgstAmt()
	{
		return igstAmt;
	}

	public Object getOthChrg()
	{
		return othChrg;
	}

	public BigDecimal getCgstAmt()
	{
		return cgstAmt;
	}

	public Object getGstRt()
	{
		return gstRt;
	}
}
