/*
 * One purchase line that also serves as a barcode set row. It holds item, category, style, type
 * and batch ids, barcode details, and the line's money figures from rate and discount through two
 * tax slots to the total. Every value is stored and returned as given and nothing is derived, so
 * callers keep amount, taxable amount, tax amounts and total consistent. The two quantity fields,
 * qty and quantity, are independent of each other.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** PurchaseLine: plain data carried to and from the server, with the fields its callers set and read. A barcode set's line is one of its rows, its id the row's id. */
public class PurchaseLine extends BarcodeSetRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * qty and quantity are separate fields: setQty changes only qty and setQuantity only quantity,
	 * so a reader must use the one its writer filled.
	 */
	private BigDecimal qty;
	private long batchId;
	private BigDecimal quantity;
	/**
	 * Several ids and barcode values are typed Object, so no numeric type is enforced; readers
	 * cast or convert what they get.
	 */
	private Object itemCode;
	private Object barcodeSetId;
	private Object barcode;
	private long categoryId;
	private long styleId;
	private Object linkId;
	private long typeId;
	private String barcodeName;
	private Object setName;
	private long stockId;
	private long itemId;
	private Object typeStyle;
	private int barcodeConfigId;
	private Object barcodeId;
	private Object setDescription;
	/**
	 * rows, productId, itemName and setDescription have setters but no getter in this class, so
	 * here they are only filled, not read.
	 */
	private int rows;
	private long productId;
	private String itemName;
	private BigDecimal amount;
	private BigDecimal rate;
	private BigDecimal discount;
	/**
	 * Each tax slot pairs a ledger id and a rate, both Object, with a BigDecimal amount. Slots 1
	 * and 2 are set independently, and nothing checks a rate against its amount.
	 */
	private Object tax1LedgerId;
	private Object tax1Rate;
	private Object tax2LedgerId;
	private Object tax2Rate;
	private BigDecimal taxableAmount;
	private BigDecimal tax1Amount;
	private BigDecimal total;
	private BigDecimal tax2Amount;
	/**
	 * Starts at BigDecimal.ZERO, so getPacks gives zero rather than null on a newly built line.
	 */
	private BigDecimal packs = BigDecimal.ZERO;

	public long getBatchId()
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

	public long getStyleId()
	{
		return styleId;
	}

	public Object getLinkId()
	{
		return linkId;
	}

	public long getTypeId()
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

	public Object getBarcodeId()
	{
		return barcodeId;
	}

	public Object getTax2Rate()
	{
		return tax2Rate;
	}

	public BigDecimal getTaxableAmount()
	{
		return taxableAmount;
	}

	public BigDecimal getTax1Amount()
	{
		return tax1Amount;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public Object getTax1Rate()
	{
		return tax1Rate;
	}

	public Object getTax1LedgerId()
	{
		return tax1LedgerId;
	}

	public BigDecimal getTax2Amount()
	{
		return tax2Amount;
	}

	public BigDecimal getPacks()
	{
		return packs;
	}

	public Object getTax2LedgerId()
	{
		return tax2LedgerId;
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

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setProductId(long productId)
	{
		this.productId = productId;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public void setTax1LedgerId(Object tax1LedgerId)
	{
		this.tax1LedgerId = tax1LedgerId;
	}

	public void setTax1Rate(Object tax1Rate)
	{
		this.tax1Rate = tax1Rate;
	}

	public void setTax2LedgerId(Object tax2LedgerId)
	{
		this.tax2LedgerId = tax2LedgerId;
	}

	public void setTax2Rate(Object tax2Rate)
	{
		this.tax2Rate = tax2Rate;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public void setTax1Amount(BigDecimal tax1Amount)
	{
		this.tax1Amount = tax1Amount;
	}

	public void setTax2Amount(BigDecimal tax2Amount)
	{
		this.tax2Amount = tax2Amount;
	}

	public void setTaxableAmount(BigDecimal taxableAmount)
	{
		this.taxableAmount = taxableAmount;
	}

	public void setTotal(BigDecimal total)
	{
		this.total = total;
	}

	/** The quantity as a whole number (the agency purchase line). */
	public void setQuantity(int quantity)
	{
		// BigDecimal.valueOf takes the int widened to long and gives scale 0. For example,
		// setQuantity(12) stores 12, which compareTo finds equal to 12.00 though equals does not.
		// Negative values pass through unchanged.
		this.quantity = BigDecimal.valueOf(quantity);
	}
}
