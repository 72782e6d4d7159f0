package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** JewelItemMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class JewelItemMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private BigDecimal fineWeight;
	private BigDecimal quantity;
	private BigDecimal CWeight;
	private BigDecimal grossWeight;
	private BigDecimal totalAmount;
	private BigDecimal CAmount;
	private int itemId;
	private BigDecimal amount;
	private BigDecimal purity;
	private BigDecimal labour;
	private BigDecimal rate;

	public BigDecimal getFineWeight()
	{
		return fineWeight;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getCWeight()
	{
		return CWeight;
	}

	public BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public BigDecimal getCAmount()
	{
		return CAmount;
	}

	public int getItemId()
	{
		return itemId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getPurity()
	{
		return purity;
	}

	public BigDecimal getLabour()
	{
		return labour;
	}

	public BigDecimal getRate()
	{
		return rate;
	}
}
