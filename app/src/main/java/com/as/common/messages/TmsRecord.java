/*
 * Holds order and bill figures for one row: order number, date and quantity; bill number, date,
 * quantity and amounts; and the ledger, dealer, item and group they belong to. The class has
 * getters only.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** TmsRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class TmsRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Several fields are typed as Object, so callers must cast them to the type the sender used.
	 */
	private Object ledger;
	private Object orderNo;
	/**
	 * Quantities and amounts are BigDecimal and read null when they have not been filled, so
	 * reading code must check for null before arithmetic.
	 */
	private BigDecimal orderQty;
	private Object billNo;
	private BigDecimal billedAmount;
	private Object orderDate;
	private BigDecimal billQty;
	private BigDecimal invoiceAmount;
	private Object ledgerDescription;
	private long dealerId;
	private long itemId;
	private Object groupName;
	private Object billDate;

	public Object getLedger()
	{
		return ledger;
	}

	public Object getOrderNo()
	{
		return orderNo;
	}

	public BigDecimal getOrderQty()
	{
		return orderQty;
	}

	public Object getBillNo()
	{
		return billNo;
	}

	public BigDecimal getBilledAmount()
	{
		return billedAmount;
	}

	public Object getOrderDate()
	{
		return orderDate;
	}

	public BigDecimal getBillQty()
	{
		return billQty;
	}

	public BigDecimal getInvoiceAmount()
	{
		return invoiceAmount;
	}

	public Object getLedgerDescription()
	{
		return ledgerDescription;
	}

	public long getDealerId()
	{
		return dealerId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getGroupName()
	{
		return groupName;
	}

	public Object getBillDate()
	{
		return billDate;
	}
}
