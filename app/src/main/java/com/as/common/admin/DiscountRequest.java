/*
 * Carries a discount request to the server: item code and name, rate, amount, a type string, a
 * numeric kind, the user name and an old name, all set through setters with no getters in this
 * class.
 */
package com.as.common.admin;

import com.as.common.Message;
import java.math.BigDecimal;

/** DiscountRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class DiscountRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Object itemCode;
	private Object itemName;
	private BigDecimal rate;
	private BigDecimal amount;
	private String type;
	/**
	 * A primitive int that goes out as 0 if setKind is never called.
	 */
	private int kind;
	private String userName;
	private String oldName;

	public void setItemCode(Object itemCode)
	{
		this.itemCode = itemCode;
	}

	public void setItemName(Object itemName)
	{
		this.itemName = itemName;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setKind(int kind)
	{
		this.kind = kind;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}
}
