package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** PurchaseLine: plain data carried to and from the server, with the fields its callers set and read. */
public class PurchaseLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal qty;
	private Object batchId;
	private BigDecimal quantity;
	private Object itemCode;
	private Object barcodeSetId;
	private Object barcode;
	private long categoryId;
	private Object styleId;
	private Object linkId;
	private Object typeId;
	private String barcodeName;
	private Object setName;
	private long stockId;
	private long itemId;
	private Object typeStyle;
	private int barcodeConfigId;
	private Object id;
	private Object barcodeId;
	private Object setDescription;

	public Object getBatchId()
	{
		return batchId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public Object getItemCode()
	{
		return itemCode;
	}

	public Object getBarcodeSetId()
	{
		return barcodeSetId;
	}

	public Object getBarcode()
	{
		return barcode;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public Object getStyleId()
	{
		return styleId;
	}

	public Object getLinkId()
	{
		return linkId;
	}

	public Object getTypeId()
	{
		return typeId;
	}

	public String getBarcodeName()
	{
		return barcodeName;
	}

	public Object getSetName()
	{
		return setName;
	}

	public long getStockId()
	{
		return stockId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getTypeStyle()
	{
		return typeStyle;
	}

	public int getBarcodeConfigId()
	{
		return barcodeConfigId;
	}

	public Object getId()
	{
		return id;
	}

	public Object getBarcodeId()
	{
		return barcodeId;
	}

	public void setQty(BigDecimal qty)
	{
		this.qty = qty;
	}

	public void setSetName(Object setName)
	{
		this.setName = setName;
	}

	public void setSetDescription(Object setDescription)
	{
		this.setDescription = setDescription;
	}

	public void setBarcodeConfigId(int barcodeConfigId)
	{
		this.barcodeConfigId = barcodeConfigId;
	}

	public void setBarcodeSetId(Object barcodeSetId)
	{
		this.barcodeSetId = barcodeSetId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setCategoryId(long categoryId)
	{
		this.categoryId = categoryId;
	}
}
