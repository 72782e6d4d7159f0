/*
 * Holds one dealer's sales figures (year-to-date, orders placed, orders executed and back orders
 * executed) along with its codes, names, group, address and trade details. Only dealerCode and the
 * four figures have setters; the other fields are read through getters and stay null unless they
 * are filled in some other way.
 */
package com.as.common;

import com.as.common.messages.Address;
import java.io.Serializable;
import java.math.BigDecimal;

/** DealerRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class DealerRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String dealerCode;
	private BigDecimal ytd;
	private BigDecimal orderPlaced;
	private BigDecimal orderExecuted;
	private BigDecimal backOrderExecuted;
	/**
	 * Names, codes, the group and the two-month lifted value are untyped Objects, so callers
	 * convert them for display themselves.
	 */
	private Object dealerName;
	private Object stockistCode;
	private Object liftedInTwoMonths;
	private Object groupName;
	private Object name;
	/**
	 * Both nested values come from the messages package; when set, they must themselves be
	 * Serializable, or writing the record throws NotSerializableException.
	 */
	private Address address;
	private com.as.common.messages.DealerTradeDetails tradeDetails;

	public BigDecimal getOrderExecuted()
	{
		return orderExecuted;
	}

	public BigDecimal getBackOrderExecuted()
	{
		return backOrderExecuted;
	}

	public BigDecimal getOrderPlaced()
	{
		return orderPlaced;
	}

	public Object getDealerName()
	{
		return dealerName;
	}

	public String getDealerCode()
	{
		return dealerCode;
	}

	public Object getStockistCode()
	{
		return stockistCode;
	}

	public BigDecimal getYtd()
	{
		return ytd;
	}

	public Object getLiftedInTwoMonths()
	{
		return liftedInTwoMonths;
	}

	public Object getGroupName()
	{
		return groupName;
	}

	public Object getName()
	{
		return name;
	}

	public Address getAddress()
	{
		return address;
	}

	public com.as.common.messages.DealerTradeDetails getTradeDetails()
	{
		return tradeDetails;
	}

	public void setDealerCode(String dealerCode)
	{
		this.dealerCode = dealerCode;
	}

	public void setYtd(BigDecimal ytd)
	{
		this.ytd = ytd;
	}

	public void setOrderPlaced(BigDecimal orderPlaced)
	{
		this.orderPlaced = orderPlaced;
	}

	public void setOrderExecuted(BigDecimal orderExecuted)
	{
		this.orderExecuted = orderExecuted;
	}

	public void setBackOrderExecuted(BigDecimal backOrderExecuted)
	{
		this.backOrderExecuted = backOrderExecuted;
	}
}
