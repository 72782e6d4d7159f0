/*
 * Holds one printed line of an issue slip or stock document as a Serializable bean. Some setters
 * write to a field under a different name (setUnit to symbol, setQuantityText to qty,
 * setDescription to itemName), so the value is read back through getSymbol, getQty and
 * getItemName. Two setQuantity overloads share one BigDecimal field: one takes the number, the
 * other parses text. The other setters and getters store and return their field unchanged.
 */
package com.as.common;

import com.as.common.messages.ItemRate;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/** IssueLine: plain data carried to and from the server, with the fields its callers set and read. */
public class IssueLine implements Serializable
{
	/**
	 * A fixed version id keeps older streams readable, with defaults for fields added since.
	 */
	private static final long serialVersionUID = 1L;

	private String direction;
	private BigDecimal value;
	private Object artNo;
	private long itemId;
	private Object outQuantity;
	private Object outQuantityText;
	private String itemLabel;
	/**
	 * unitName is separate from symbol: setUnit writes symbol, so setUnitName does not change
	 * getSymbol.
	 */
	private String unitName;
	private BigDecimal piecesColumn;
	private String lineType;
	private BigDecimal valueColumn;
	private int count;
	private BigDecimal rateColumn;
	private Object oldName;
	private Object articleNo;
	/**
	 * Filled by either setQuantity overload; the String form stores null for blank text, so a
	 * later blank call clears an earlier number.
	 */
	private BigDecimal quantity;
	private long firstAttributeId;
	private long secondAttributeId;
	private Object details;
	private String jobName;
	/**
	 * A raw Vector kept by reference: items added to the caller's Vector after setOptionalData
	 * show up in getOptionalData.
	 */
	private Vector optionalData;
	private Object lotName;
	private String remarks;
	private long stockItemId;
	private BigDecimal weight;
	private Object pendingQty;
	private Object lotNo;
	private Object userName;
	/**
	 * rollNum, supplierId, machineId, workerId and sis_id are ints that read 0 when never set; the
	 * other ids are longs.
	 */
	private int rollNum;
	private long typeId;
	private Object sourceType;
	private int supplierId;
	private int machineId;
	private int workerId;
	private Object sizeId;
	/**
	 * qty (Object), PQty, pendingQty and quantity (BigDecimal) are distinct fields; filling one
	 * leaves the others as they were.
	 */
	private Object qty;
	private Object symbol;
	private Object PQty;
	private long styleId;
	private Object invoiceNo;
	private String quantityNote;
	private String DType;
	private Object batchNum;
	private BigDecimal rateQuantity;
	private String primaryQuantity;
	/**
	 * itemLabel and jobName are separate from itemName, so setItemLabel does not change
	 * getItemName.
	 */
	private Object itemName;
	private int sis_id;
	private BigDecimal secondaryQuantity;
	/**
	 * rate, issueRate, rateColumn and jobRate are independent; setRateColumn does not change
	 * getRate.
	 */
	private BigDecimal rate;
	private BigDecimal alternateQuantity;
	private BigDecimal issueRate;
	/**
	 * Returned by reference, so changes made through the ItemRate from getItemRate are seen by
	 * later calls.
	 */
	private ItemRate itemRate;
	private Object designId;
	/**
	 * getInvoiceDate returns the java.sql.Date from the import above, which is a subclass of
	 * java.util.Date, so code expecting a java.util.Date can use it directly.
	 */
	private Date invoiceDate;
	private Object jobRate;
	private BigDecimal pieces;
	private Object rateQuantityText;

	public Object getLotName()
	{
		return lotName;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public long getStockItemId()
	{
		return stockItemId;
	}

	public Vector getOptionalData()
	{
		return optionalData;
	}

	public BigDecimal getWeight()
	{
		return weight;
	}

	public Object getArtNo()
	{
		return artNo;
	}

	public Object getPendingQty()
	{
		return pendingQty;
	}

	public Object getLotNo()
	{
		return lotNo;
	}

	public Object getUserName()
	{
		return userName;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public int getRollNum()
	{
		return rollNum;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public String getJobName()
	{
		return jobName;
	}

	public Object getSourceType()
	{
		return sourceType;
	}

	public int getSupplierId()
	{
		return supplierId;
	}

	public int getMachineId()
	{
		return machineId;
	}

	public long getFirstAttributeId()
	{
		return firstAttributeId;
	}

	public int getWorkerId()
	{
		return workerId;
	}

	public Object getSizeId()
	{
		return sizeId;
	}

	public Object getQty()
	{
		return qty;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public int getCount()
	{
		return count;
	}

	public Object getSymbol()
	{
		return symbol;
	}

	public Object getPQty()
	{
		return PQty;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public String getQuantityNote()
	{
		return quantityNote;
	}

	public String getDType()
	{
		return DType;
	}

	public Object getBatchNum()
	{
		return batchNum;
	}

	public BigDecimal getRateQuantity()
	{
		return rateQuantity;
	}

	public String getPrimaryQuantity()
	{
		return primaryQuantity;
	}

	public Object getItemName()
	{
		return itemName;
	}

	public int getSis_id()
	{
		return sis_id;
	}

	public BigDecimal getSecondaryQuantity()
	{
		return secondaryQuantity;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public long getSecondAttributeId()
	{
		return secondAttributeId;
	}

	public BigDecimal getAlternateQuantity()
	{
		return alternateQuantity;
	}

	public BigDecimal getIssueRate()
	{
		return issueRate;
	}

	public ItemRate getItemRate()
	{
		return itemRate;
	}

	public Object getDesignId()
	{
		return designId;
	}

	public String getItemLabel()
	{
		return itemLabel;
	}

	public Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public Object getJobRate()
	{
		return jobRate;
	}

	public BigDecimal getPieces()
	{
		return pieces;
	}

	/** The unit's name: what the slip prints as the line's symbol (getSymbol; 038 IssueSlipReport sets it). */
	public void setUnit(String unit)
	{
		this.symbol = unit;
	}

	/** The quantity as printed: the slip's quantity column (getQty). */
	public void setQuantityText(Object quantityText)
	{
		this.qty = quantityText;
	}

	public void setDirection(String direction)
	{
		this.direction = direction;
	}

	public void setValue(BigDecimal value)
	{
		this.value = value;
	}

	public void setArtNo(Object artNo)
	{
		this.artNo = artNo;
	}

	/** The line's description (the item's printed name and its source note): the slip's item name (getItemName). */
	public void setDescription(Object description)
	{
		this.itemName = description;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setOutQuantity(Object outQuantity)
	{
		this.outQuantity = outQuantity;
	}

	public void setOutQuantityText(Object outQuantityText)
	{
		this.outQuantityText = outQuantityText;
	}

	public void setItemLabel(String itemLabel)
	{
		this.itemLabel = itemLabel;
	}

	public void setUnitName(String unitName)
	{
		this.unitName = unitName;
	}

	public void setPiecesColumn(BigDecimal piecesColumn)
	{
		this.piecesColumn = piecesColumn;
	}

	public void setLineType(String lineType)
	{
		this.lineType = lineType;
	}

	public void setValueColumn(BigDecimal valueColumn)
	{
		this.valueColumn = valueColumn;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void setRateColumn(BigDecimal rateColumn)
	{
		this.rateColumn = rateColumn;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setArticleNo(Object articleNo)
	{
		this.articleNo = articleNo;
	}

	/**
	 * A bare setQuantity(null) call does not compile, since both overloads take a reference type;
	 * callers cast null to String or BigDecimal.
	 */
	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setFirstAttributeId(long firstAttributeId)
	{
		this.firstAttributeId = firstAttributeId;
	}

	public void setSecondAttributeId(long secondAttributeId)
	{
		this.secondAttributeId = secondAttributeId;
	}

	public void setDetails(Object details)
	{
		this.details = details;
	}

	public void setJobName(String jobName)
	{
		this.jobName = jobName;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setOptionalData(Vector optionalData)
	{
		this.optionalData = optionalData;
	}

	public void setRateQuantityText(Object rateQuantityText)
	{
		this.rateQuantityText = rateQuantityText;
	}

	public void setLotNo(Object lotNo)
	{
		this.lotNo = lotNo;
	}

	public void setInvoiceNo(Object invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	/** The quantity as printed (the text of the amount at the item's decimals). */
	public void setQuantity(String quantity)
	{
		// Null or whitespace-only text gives null; otherwise the trimmed text is parsed with its
		// scale kept, so " 12.50 " becomes 12.50 (scale 2) and "1e3" becomes 1E+3. Text such as
		// "12 kg" throws NumberFormatException and leaves the old value in place.
		this.quantity = quantity == null || quantity.trim().isEmpty() ? null : new BigDecimal(quantity.trim());
	}
}
