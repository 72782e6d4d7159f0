/*
 * Carries one item line as a serializable Message with seventy-eight fields: ids, codes, names,
 * dates, and BigDecimal prices, rates, taxes and quantities, plus linked Doctor, Category and
 * Section objects. Sixteen fields have setters, among them rows, deletionRequest, itemId, price,
 * quantity and mrp. The rest are read through getters and keep their defaults unless serialization
 * fills them. No method computes or checks anything, so related values such as rate, price,
 * taxable value and net amount agree only if whoever filled them made them agree.
 */
package com.as.common;

import com.as.common.messages.Category;
import com.as.common.messages.Doctor;
import com.as.common.messages.Section;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** BarcodeItem: plain data carried to and from the server, with the fields its callers set and read. */
public class BarcodeItem extends Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Holds whatever count setRows stores; it defaults to 0 and is not derived from any other
	 * field.
	 */
	private int rows;
	/**
	 * False by default; only setDeletionRequest(true) marks the line, and isDeletionRequest reads
	 * it back.
	 */
	private boolean deletionRequest;
	/**
	 * Typed int while most other ids here are long, so a ledger id above Integer.MAX_VALUE cannot
	 * be held.
	 */
	private int ledgerId;
	/**
	 * fromStateId and toStateId are Object-typed, as are sectionId, lotNo, headerId and several
	 * others. Readers must cast them to the type the sender used.
	 */
	private Object fromStateId;
	private String label;
	private long batchId;
	private String mode;
	/**
	 * A second tax value kept apart from taxValue and taxAmount; nothing here sums or compares
	 * them.
	 */
	private BigDecimal taxValue2;
	private long barcodeValue;
	private Object sectionId;
	private boolean messageInTime;
	private BigDecimal taxValue;
	private Object lotNo;
	private String entryType;
	private Object headerId;
	/**
	 * doctor, category and section are references to other message objects. Serializing the item
	 * writes each non-null one with it, so each must itself be serializable.
	 */
	private Doctor doctor;
	private Object sectionCode;
	private Category category;
	private Object sortId;
	private Section section;
	private long branchId;
	private Object itemCode;
	private String name;
	private BigDecimal price;
	private String code;
	private BigDecimal taxAmount;
	private BigDecimal executedAmount;
	private BigDecimal orderAmount;
	private long supplierId;
	private long groupId;
	private BigDecimal insurance;
	private Object invoiceDate;
	/**
	 * weightFrom and weightTo are independent. Nothing here checks that the lower bound is at most
	 * the upper, and either may be null on its own.
	 */
	private BigDecimal weightTo;
	private Object serviceDate;
	private BigDecimal mrp;
	private long labelDetail;
	private BigDecimal quantity;
	private BigDecimal taxableValue;
	private BigDecimal unitPrice;
	/**
	 * remark and remarks are separate fields. setRemark and getRemark use remark, while remarks is
	 * touched only by getRemarks.
	 */
	private String remark;
	private int cityId;
	private String note;
	private String displayName;
	private BigDecimal weightFrom;
	private long styleId;
	private long barcodeNumber;
	private Object itemName;
	private Date date;
	private long partyId;
	private String remarks;
	private BigDecimal rate;
	private BigDecimal netAmount;
	private Object taxCategory;
	/**
	 * setQuantity and setBaseQuantity each change only their own field. No conversion between them
	 * or to enteredQuantity happens here.
	 */
	private java.math.BigDecimal enteredQuantity;
	private String rateText;
	private BigDecimal copies;
	private Object partyInfo;
	private int componentId;
	private String invoiceNo;
	private long voucherNo;
	private long categoryId;
	private BigDecimal discountValue;
	private Object toPay;
	private String description;
	private long storeId;
	private Object remarkType;
	private long itemId;
	private int status;
	private Object toStateId;
	private Object detail;
	private BigDecimal cost;
	private long id;
	private int type;
	private int subId;
	private int boyId;
	private BigDecimal baseQuantity;
	private long rateId;
	private BigDecimal purchaseRate;

	public int getLedgerId()
	{
		return ledgerId;
	}

	public Object getFromStateId()
	{
		return fromStateId;
	}

	public String getLabel()
	{
		return label;
	}

	public long getBatchId()
	{
		return batchId;
	}

	public String getMode()
	{
		return mode;
	}

	public BigDecimal getTaxValue2()
	{
		return taxValue2;
	}

	public long getBarcodeValue()
	{
		return barcodeValue;
	}

	public Object getSectionId()
	{
		return sectionId;
	}

	/**
	 * A boolean read with a get prefix rather than is; it returns false unless the field was
	 * filled.
	 */
	public boolean getMessageInTime()
	{
		return messageInTime;
	}

	public BigDecimal getTaxValue()
	{
		return taxValue;
	}

	public Object getLotNo()
	{
		return lotNo;
	}

	public String getEntryType()
	{
		return entryType;
	}

	public Object getHeaderId()
	{
		return headerId;
	}

	public int getRows()
	{
		return rows;
	}

	public Doctor getDoctor()
	{
		return doctor;
	}

	public Object getSectionCode()
	{
		return sectionCode;
	}

	public Category getCategory()
	{
		return category;
	}

	public Object getSortId()
	{
		return sortId;
	}

	public Section getSection()
	{
		return section;
	}

	public long getBranchId()
	{
		return branchId;
	}

	public Object getItemCode()
	{
		return itemCode;
	}

	public String getName()
	{
		return name;
	}

	public BigDecimal getPrice()
	{
		return price;
	}

	public String getCode()
	{
		return code;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public BigDecimal getExecutedAmount()
	{
		return executedAmount;
	}

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public BigDecimal getOrderAmount()
	{
		return orderAmount;
	}

	public long getSupplierId()
	{
		return supplierId;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public BigDecimal getInsurance()
	{
		return insurance;
	}

	public Object getInvoiceDate()
	{
		return invoiceDate;
	}

	public BigDecimal getWeightTo()
	{
		return weightTo;
	}

	public Object getServiceDate()
	{
		return serviceDate;
	}

	public BigDecimal getMrp()
	{
		return mrp;
	}

	public long getLabelDetail()
	{
		return labelDetail;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getTaxableValue()
	{
		return taxableValue;
	}

	public BigDecimal getUnitPrice()
	{
		return unitPrice;
	}

	public String getRemark()
	{
		return remark;
	}

	public int getCityId()
	{
		return cityId;
	}

	public String getNote()
	{
		return note;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public BigDecimal getWeightFrom()
	{
		return weightFrom;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public long getBarcodeNumber()
	{
		return barcodeNumber;
	}

	public Object getItemName()
	{
		return itemName;
	}

	public Date getDate()
	{
		return date;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public BigDecimal getNetAmount()
	{
		return netAmount;
	}

	public Object getTaxCategory()
	{
		return taxCategory;
	}

	public java.math.BigDecimal getEnteredQuantity()
	{
		return enteredQuantity;
	}

	public String getRateText()
	{
		return rateText;
	}

	public BigDecimal getCopies()
	{
		return copies;
	}

	public Object getPartyInfo()
	{
		return partyInfo;
	}

	public int getComponentId()
	{
		return componentId;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public long getVoucherNo()
	{
		return voucherNo;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public BigDecimal getDiscountValue()
	{
		return discountValue;
	}

	public Object getToPay()
	{
		return toPay;
	}

	public String getDescription()
	{
		return description;
	}

	public long getStoreId()
	{
		return storeId;
	}

	public Object getRemarkType()
	{
		return remarkType;
	}

	public long getItemId()
	{
		return itemId;
	}

	public int getStatus()
	{
		return status;
	}

	public Object getToStateId()
	{
		return toStateId;
	}

	public Object getDetail()
	{
		return detail;
	}

	public BigDecimal getCost()
	{
		return cost;
	}

	/**
	 * A long defaulting to 0, stored apart from barcodeNumber, barcodeValue and itemId, which are
	 * separate values.
	 */
	public long getId()
	{
		return id;
	}

	public int getType()
	{
		return type;
	}

	public int getSubId()
	{
		return subId;
	}

	public int getBoyId()
	{
		return boyId;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * Sets only the numeric itemId; itemCode and itemName are separate fields and are not looked
	 * up.
	 */
	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setStoreId(long storeId)
	{
		this.storeId = storeId;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	/**
	 * Stores the given reference as is. Null is accepted, and getPrice then returns null.
	 */
	public void setPrice(BigDecimal price)
	{
		this.price = price;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setBaseQuantity(BigDecimal baseQuantity)
	{
		this.baseQuantity = baseQuantity;
	}

	/**
	 * Changes only the numeric categoryId, not the linked Category object.
	 */
	public void setCategoryId(long categoryId)
	{
		this.categoryId = categoryId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setRateId(long rateId)
	{
		this.rateId = rateId;
	}

	/**
	 * Changes mrp only; price, rate and unitPrice stay as they were.
	 */
	public void setMrp(BigDecimal mrp)
	{
		this.mrp = mrp;
	}

	public void setPurchaseRate(BigDecimal purchaseRate)
	{
		this.purchaseRate = purchaseRate;
	}
}
