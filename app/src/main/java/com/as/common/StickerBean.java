/*
 * Holds one sticker's worker, date, art number, notes, remarks, quantity, lot number and item
 * name; callers fill it through the setters before it is read for printing, and no field is
 * checked or converted on the way.
 */
package com.as.common;

import java.io.Serializable;
import java.util.Date;

/** StickerBean: plain data carried to and from the server, with the fields its callers set and read. */
public class StickerBean implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object worker;
	/**
	 * setDate and getDate pass the same mutable Date reference, so altering the caller's Date
	 * after setDate also changes the sticker.
	 */
	private Date date;
	private Object artNo;
	private Object notes;
	private String remarks;
	/**
	 * Object rather than a number, so the setter accepts any value and nothing here checks or
	 * converts it.
	 */
	private Object quantity;
	private String lotNo;
	private String itemName;

	public void setWorker(Object worker)
	{
		this.worker = worker;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setArtNo(Object artNo)
	{
		this.artNo = artNo;
	}

	public void setNotes(Object notes)
	{
		this.notes = notes;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setQuantity(Object quantity)
	{
		this.quantity = quantity;
	}

	public void setLotNo(String lotNo)
	{
		this.lotNo = lotNo;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	// the sticker's fields as the sticker template reads them (com.as.services.StickerPrinter)

	public Object getWorker()
	{
		return worker;
	}

	public Date getDate()
	{
		return date;
	}

	public Object getArtNo()
	{
		return artNo;
	}

	public Object getNotes()
	{
		return notes;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public Object getQuantity()
	{
		return quantity;
	}

	public String getLotNo()
	{
		return lotNo;
	}

	public String getItemName()
	{
		return itemName;
	}
}
