/*
 * Holds one ledger item line: names and codes, group and parent ids, unit and quantities, rates,
 * value and total, category and stock records. Only rate, value, total, item name and unit
 * quantity can be set here; every other field has just a getter or none. Those fields keep their
 * Java default on an object filled through this class. No value is computed from another.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/** AccountLedger: plain data carried to and from the server, with the fields its callers set and read. */
public class AccountLedger implements Serializable
{
	/**
	 * Java serialization checks this number against the reading side's class, so both sides must
	 * carry the same value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * rate, rateAmount and ratePercent are separate BigDecimals; only rate has a setter, so
	 * setRate does not change getRateAmount or getRatePercent.
	 */
	private BigDecimal rate;
	private Object alias;
	private long unitId;
	/**
	 * unitQuantity and quantity are independent, so setUnitQuantity leaves getQuantity unchanged.
	 */
	private BigDecimal unitQuantity;
	private Vector stockRecords;
	private Category category;
	/**
	 * Nothing multiplies quantity by rate here: with quantity 3 and rate 10, getTotal stays null
	 * until setTotal(30) is called, and value is set on its own in the same way.
	 */
	private BigDecimal value;
	private long hsnCodeId;
	private long primaryItemId;
	private String name;
	private String code;
	private String symbol;
	private long groupId;
	private long parentId;
	private Object mrp;
	private BigDecimal quantity;
	private String displayName;
	private BigDecimal total;
	private long voucherId;
	/**
	 * categoryId is an Object held beside the typed category, and nothing keeps the two in step.
	 */
	private Object categoryId;
	private long itemMasterId;
	/**
	 * hsnId is an int and hsnCodeId a long, and each getter returns only its own field.
	 */
	private int hsnId;
	private Object description;
	private long itemId;
	private int accountGroupId;
	private String unit;
	private Object comments;
	/**
	 * setItemName writes itemName, not name, so getName and getDisplayName are unchanged by it.
	 */
	private String itemName;
	private BigDecimal rateAmount;
	private long id;
	private Object rateType;
	private BigDecimal ratePercent;
	private Object measureUnit;
	private String title;
	private Object U;
	private Object a;
	private long e;
	private BigDecimal E;

	public Object getAlias()
	{
		return alias;
	}

	public long getUnitId()
	{
		return unitId;
	}

	public BigDecimal getUnitQuantity()
	{
		return unitQuantity;
	}

	public void setUnitQuantity(BigDecimal unitQuantity)
	{
		this.unitQuantity = unitQuantity;
	}

	public Vector getStockRecords()
	{
		return stockRecords;
	}

	public Category getCategory()
	{
		return category;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public long getHsnCodeId()
	{
		return hsnCodeId;
	}

	public long getPrimaryItemId()
	{
		return primaryItemId;
	}

	public String getName()
	{
		return name;
	}

	public String getCode()
	{
		return code;
	}

	public String getSymbol()
	{
		return symbol;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public long getParentId()
	{
		return parentId;
	}

	public Object getMrp()
	{
		return mrp;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public long getVoucherId()
	{
		return voucherId;
	}

	public Object getCategoryId()
	{
		return categoryId;
	}

	public long getItemMasterId()
	{
		return itemMasterId;
	}

	public int getHsnId()
	{
		return hsnId;
	}

	public Object getDescription()
	{
		return description;
	}

	public long getItemId()
	{
		return itemId;
	}

	public int getAccountGroupId()
	{
		return accountGroupId;
	}

	public String getUnit()
	{
		return unit;
	}

	public Object getComments()
	{
		return comments;
	}

	public BigDecimal getRateAmount()
	{
		return rateAmount;
	}

	public long getId()
	{
		return id;
	}

	public Object getRateType()
	{
		return rateType;
	}

	public BigDecimal getRatePercent()
	{
		return ratePercent;
	}

	public Object getMeasureUnit()
	{
		return measureUnit;
	}

	public String getTitle()
	{
		return title;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setValue(BigDecimal value)
	{
		this.value = value;
	}

	public void setTotal(BigDecimal total)
	{
		this.total = total;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}
}
