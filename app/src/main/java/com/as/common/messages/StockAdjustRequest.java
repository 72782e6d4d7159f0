/*
 * Holds one stock adjustment for the server: the action, a quantity, and the item, type, style,
 * shelf, sale entry, purchase entry, user and date it concerns. It has setters only, so the values
 * are for the receiving side to read. Every Object field stays null until its setter runs.
 */
package com.as.common.messages;

import com.as.common.Message;

/** StockAdjustRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class StockAdjustRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	private String action;
	/**
	 * A double, so an unset quantity is 0.0, and amounts such as 0.1 are held in binary floating
	 * point rather than exactly.
	 */
	private double quantity;
	private Object itemId;
	private Object typeId;
	private Object styleId;
	private Object shelfId;
	private Object saleEntryId;
	private Object purchaseEntryId;
	private Object userName;
	private Object date;

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setQuantity(double quantity)
	{
		this.quantity = quantity;
	}

	public void setItemId(Object itemId)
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

	public void setShelfId(Object shelfId)
	{
		this.shelfId = shelfId;
	}

	public void setSaleEntryId(Object saleEntryId)
	{
		this.saleEntryId = saleEntryId;
	}

	public void setPurchaseEntryId(Object purchaseEntryId)
	{
		this.purchaseEntryId = purchaseEntryId;
	}

	public void setUserName(Object userName)
	{
		this.userName = userName;
	}

	public void setDate(Object date)
	{
		this.date = date;
	}
}
