package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/**
 * SaleOrder: plain data carried to and from the server, with the fields its callers set and read. It is a
 * sale line too: the orders a production lot cleared for sale is converted into (StockHelper.clearForSale) go to
 * the sale window as its lines, which it reads as SaleItems (SaleInvoicePanel6.applyVoucherRequest); the rate,
 * ledger, item, quantity, remarks and the other fields a sale line has are SaleItem's.
 */
public class SaleOrder extends SaleItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private java.math.BigDecimal enteredQuantity;
	private Object title;
	private Object headerId;
	private Object detail;
	private Vector lines;
	private long titleDetail;
	private Object orderType;
	private com.as.common.messages.OtherDetails deliveryInfo;
	private long creditDays;
	private long partyId;
	private Object orderTime;
	private Date orderDate;

	public java.math.BigDecimal getEnteredQuantity()
	{
		return enteredQuantity;
	}

	public Object getTitle()
	{
		return title;
	}

	public Object getHeaderId()
	{
		return headerId;
	}

	public Object getDetail()
	{
		return detail;
	}

	public Vector getLines()
	{
		return lines;
	}

	public long getTitleDetail()
	{
		return titleDetail;
	}

	/** The order type getOrderType reads (SaleItem keeps its own copy; 026 JobWorkPrinter sets it). */
	@Override
	public void setOrderType(String orderType)
	{
		super.setOrderType(orderType);
		this.orderType = orderType;
	}

	public Object getOrderType()
	{
		return orderType;
	}

	public com.as.common.messages.OtherDetails getDeliveryInfo()
	{
		return deliveryInfo;
	}

	public long getCreditDays()
	{
		return creditDays;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public Object getOrderTime()
	{
		return orderTime;
	}

	public Date getOrderDate()
	{
		return orderDate;
	}

	/** The rate a clearing for sale sets: the line's amount is its quantity at that rate, as the sale totals it. */
	@Override
	public void setRate(BigDecimal rate)
	{
		super.setRate(rate);
		if (rate != null && getQuantity() != null)
		{
			setAmount(getQuantity().multiply(rate));
		}
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setLines(Vector lines)
	{
		this.lines = lines;
	}

	public void setDeliveryInfo(com.as.common.messages.OtherDetails deliveryInfo)
	{
		this.deliveryInfo = deliveryInfo;
	}

	public void setCreditDays(long creditDays)
	{
		this.creditDays = creditDays;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setOrderDate(Date orderDate)
	{
		this.orderDate = orderDate;
	}
}
