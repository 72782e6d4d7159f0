/*
 * Holds one line of an item issue as a Serializable bean: setters store values as given and
 * getters return them, with no arithmetic between price, rate, quantity, discount, amount and
 * value. Primitive fields read 0 or false until set.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** IssueItem: plain data carried to and from the server, with the fields its callers set and read. */
public class IssueItem implements Serializable
{
	/**
	 * A fixed version id keeps older streams readable, with defaults for fields added since.
	 */
	private static final long serialVersionUID = 1L;

	private int unitCount;
	private BigDecimal price;
	private String mode;
	private int status;
	private BigDecimal taxAmount;
	private BigDecimal factor;
	private BigDecimal discount;
	/**
	 * A primitive boolean, so an item not yet marked reads false, never null.
	 */
	private boolean selected;
	private long groupId;
	private long storeId;
	/**
	 * amount and value are independent BigDecimals; setting quantity or price does not recompute
	 * either.
	 */
	private BigDecimal amount;
	private BigDecimal value;
	/**
	 * quantity and enteredQuantity are separate: setEnteredQuantity does not change getQuantity.
	 */
	private BigDecimal quantity;
	/**
	 * remark, note and displayRemark are separate Strings; setDisplayRemark does not change
	 * getRemark.
	 */
	private String remark;
	private String note;
	private long itemId;
	/**
	 * rate is separate from price; setPrice leaves getRate unchanged.
	 */
	private BigDecimal rate;
	private String name;
	private java.math.BigDecimal enteredQuantity;
	/**
	 * Object-typed, so setHeaderId accepts any value and readers must cast it.
	 */
	private Object headerId;
	private String displayRemark;

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public String getRemark()
	{
		return remark;
	}

	public String getNote()
	{
		return note;
	}

	public BigDecimal getPrice()
	{
		return price;
	}

	public long getStoreId()
	{
		return storeId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public void setUnitCount(int unitCount)
	{
		this.unitCount = unitCount;
	}

	public void setPrice(BigDecimal price)
	{
		this.price = price;
	}

	public void setMode(String mode)
	{
		this.mode = mode;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setFactor(BigDecimal factor)
	{
		this.factor = factor;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setStoreId(long storeId)
	{
		this.storeId = storeId;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setValue(BigDecimal value)
	{
		this.value = value;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setEnteredQuantity(java.math.BigDecimal enteredQuantity)
	{
		this.enteredQuantity = enteredQuantity;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public void setHeaderId(Object headerId)
	{
		this.headerId = headerId;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public void setDisplayRemark(String displayRemark)
	{
		this.displayRemark = displayRemark;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}
}
