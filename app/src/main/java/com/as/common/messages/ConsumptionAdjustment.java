/*
 * Carries one consumption adjustment as a serializable Message that callers only write. It holds
 * quantity, action, item, type, style, party, record and link references, names and a date, and
 * the class exposes setters only.
 */
package com.as.common.messages;

import java.io.Serializable;

/** ConsumptionAdjustment: plain data carried to and from the server, with the fields its callers set and read. */
public class ConsumptionAdjustment extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * quantity is a double, so fractional amounts are binary approximations; for example, 0.1
	 * stored here is not exactly one tenth.
	 */
	private double quantity;
	private String action;
	private long itemId;
	/**
	 * The Object-typed ids, names and date are stored as given, with no conversion or check.
	 */
	private Object typeId;
	private Object styleId;
	private int partyId;
	private Object recordRef;
	private Object linkId;
	private Object oldName;
	private Object userName;
	private Object consumptionDate;

	public void setQuantity(double quantity)
	{
		this.quantity = quantity;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setTypeId(Object typeId)
	{
		this.typeId = typeId;
	}

	public void setStyleId(Object styleId)
	{
		this.styleId = styleId;
	}

	public void setPartyId(int partyId)
	{
		this.partyId = partyId;
	}

	public void setRecordRef(Object recordRef)
	{
		this.recordRef = recordRef;
	}

	public void setLinkId(Object linkId)
	{
		this.linkId = linkId;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setUserName(Object userName)
	{
		this.userName = userName;
	}

	public void setConsumptionDate(Object consumptionDate)
	{
		this.consumptionDate = consumptionDate;
	}
}
