/*
 * Carries one attribute or tax row for an item: ids, name, linked and relation ids, an attribute
 * value, gross and net amounts, and input and output rates. Amounts, item code, item id and
 * attribute id are held as Object, so each reads back with whatever type was stored. The rates and
 * the linked and relation ids are primitive longs that read as 0 when unset.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import com.as.common.Message;

/** ItemAttribute: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemAttribute extends Message
{
	private static final long serialVersionUID = 1L;

	private Object netAmount;
	private Object itemCode;
	private Object grossAmount;
	/**
	 * Held as Object, so setItemId accepts any type, and callers reading it must know which type
	 * was stored before casting.
	 */
	private Object itemId;
	private Object attributeId;
	/**
	 * The row id is a String while groupId is an int, so the two ids cannot be compared directly.
	 */
	private String id;
	private int groupId;
	private String name;

	public Object getNetAmount()
	{
		return netAmount;
	}

	public Object getItemCode()
	{
		return itemCode;
	}

	public Object getGrossAmount()
	{
		return grossAmount;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public Object getAttributeId()
	{
		return attributeId;
	}

	public String getId()
	{
		return id;
	}

	public int getGroupId()
	{
		return groupId;
	}

	public void setName(String name)
	{
		this.name = name;
	}
	/**
	 * Both rates are whole-number longs and cannot hold fractions, so a rate such as 12.5 has to
	 * be turned into a long before it is passed to the setters.
	 */
	private long inputRate;
	private long outputRate;

	public long getInputRate()
	{
		return inputRate;
	}

	public long getOutputRate()
	{
		return outputRate;
	}

	public void setItemId(Object itemId)
	{
		this.itemId = itemId;
	}
	private long taxId;

	public void setTaxId(long taxId)
	{
		this.taxId = taxId;
	}
	private long linkedId;
	private long relationId;
	private String attributeValue;

	public long getLinkedId()
	{
		return linkedId;
	}

	public void setLinkedId(long linkedId)
	{
		this.linkedId = linkedId;
	}

	public long getRelationId()
	{
		return relationId;
	}

	public String getName()
	{
		return name;
	}

	public String getAttributeValue()
	{
		return attributeValue;
	}

	public void setAttributeValue(String attributeValue)
	{
		this.attributeValue = attributeValue;
	}

	/** The amounts of a group tax row on a quantity (BillCalculator.computeTaxAmounts). */
	public void setGrossAmount(Object grossAmount)
	{
		// Gross and net amounts are stored as given, with no check that net fits the gross.
		this.grossAmount = grossAmount;
	}

	public void setNetAmount(Object netAmount)
	{
		this.netAmount = netAmount;
	}

	/** The rates a line's unit gives it at its price (BillCalculator.getUnitRate). */
	public void setInputRate(long inputRate)
	{
		this.inputRate = inputRate;
	}

	public void setOutputRate(long outputRate)
	{
		this.outputRate = outputRate;
	}
}
