package com.as.common.messages;

import java.io.Serializable;

/** BarcodeSetRow: one row of a barcode set (BarcodeSetMessage.getRows: its PurchaseLine lines), removed by its id. */
public class BarcodeSetRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}
}
