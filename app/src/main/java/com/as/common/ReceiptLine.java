/*
 * Holds one receipt line's values as separate fields. Each accessor reads or writes a single field
 * with no checks or derivation, and unset primitives read 0 or false.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** ReceiptLine: plain data carried to and from the server, with the fields its callers set and read. */
public class ReceiptLine implements Serializable
{
	/**
	 * Java serialization matches this id against the receiving class. A different value there
	 * makes deserialization fail.
	 */
	private static final long serialVersionUID = 1L;

	private String reference;
	private int sequence;
	private boolean cleared;
	private String chequeNo;
	private String kind;
	private String narration;
	private Object idRef;
	private long secondAttributeId;
	private String itemName;
	/**
	 * quantity and quantityText are separate fields. setQuantity updates only the BigDecimal, and
	 * quantityText is never derived from it.
	 */
	private BigDecimal quantity;
	private long stockItemId;
	private Object quantityText;
	private String description;
	private long firstAttributeId;
	/**
	 * An int, while stockItemId is a long. The two are distinct fields, and neither is filled from
	 * the other.
	 */
	private int itemId;
	private long personId;
	private BigDecimal amount;
	private long accountId;

	public long getAccountId()
	{
		return accountId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public Object getIdRef()
	{
		return idRef;
	}

	public long getSecondAttributeId()
	{
		return secondAttributeId;
	}

	public String getItemName()
	{
		return itemName;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getStockItemId()
	{
		return stockItemId;
	}

	public String getChequeNo()
	{
		return chequeNo;
	}

	public Object getQuantityText()
	{
		return quantityText;
	}

	public String getDescription()
	{
		return description;
	}

	public long getFirstAttributeId()
	{
		return firstAttributeId;
	}

	public int getItemId()
	{
		return itemId;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	public void setSequence(int sequence)
	{
		this.sequence = sequence;
	}

	public void setCleared(boolean cleared)
	{
		this.cleared = cleared;
	}

	public void setChequeNo(String chequeNo)
	{
		this.chequeNo = chequeNo;
	}

	public void setKind(String kind)
	{
		this.kind = kind;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public void setPersonId(long personId)
	{
		this.personId = personId;
	}

	/**
	 * BigDecimal is immutable, so keeping the caller's instance means later arithmetic by the
	 * caller cannot alter this line's amount.
	 */
	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}
}
