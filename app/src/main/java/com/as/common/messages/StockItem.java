/*
 * Extends Item with the values that the stock, account and report screens exchange for one item,
 * such as stock balances and batches, opening and closing quantities and values, cash and pending
 * amounts, account key and group, style, type and print rates. Several fields are only set or only
 * read within this class. Most accessors pass the stored value straight through. getMoqLevel falls
 * back to Item's minimum order quantity, and the long setters for type and style convert their
 * argument to the field's own type.
 */
package com.as.common.messages;

import com.as.common.AccountEntry;
import com.as.common.Message;
import com.as.common.Style;
import java.math.BigDecimal;
import java.util.Vector;

/** StockItem: plain data carried to and from the server, with the fields its callers set and read. An Item of the
 * items maps (ClientDataCache getItemsById/ByCode hold the server's StockItems; 004 AppContext and the entry forms cast them). */
public class StockItem extends Item
{
	/**
	 * Kept fixed so that a StockItem serialized by one side can be read by the other.
	 */
	private static final long serialVersionUID = 1L;

	private String typeName;
	/**
	 * A Boolean wrapper rather than a boolean, so it is null until setDuplicateRequest runs, and
	 * unboxing it in a plain if throws NullPointerException.
	 */
	private Boolean duplicateRequest;
	private Vector saleItems;
	/**
	 * The only typed Vector here; the other Vector fields are raw, so their element types are not
	 * checked at compile time.
	 */
	private Vector<AccountEntry> items;
	private long recordId;
	private int typeId;
	private String picture;
	private long taxId;
	private String searchText;
	/**
	 * Money and quantity fields are BigDecimal and stay null when unset, so arithmetic on a
	 * getter's result needs a null check first.
	 */
	private BigDecimal currentCash;
	private long supplierId;
	private java.util.Vector barcodes;
	private BigDecimal agencyBalance;
	private BigDecimal openingPending;
	private long stockGroupId;
	private BigDecimal currentPending;
	private long headOfficeId;
	/**
	 * Object-typed ids and values hold whatever the sender put in, and a reader must cast to the
	 * type that side used.
	 */
	private Object uid;
	private BigDecimal moqLevel;
	private long flag_id;
	private Object flagMessage;
	private BigDecimal openingCash;
	private long parentGroupId;
	private String displayName;
	private long workerId;
	private long machineId;
	private boolean stockConfirmed;
	private long workOrderId;
	private BigDecimal rateQty;
	private String remarks;
	private long count;
	private String entryType;
	private BigDecimal payQuantity;
	private long batchNo;
	private String adjustText;
	private Vector optionalData;
	private String batchType;
	private long stockBatchNo;
	private long adjustEntryId;
	private long productId;
	private Object adjustFrom;
	private Object qty;
	private long shelfId;
	private Object entryId;
	private Object styleId;
	private Style style;
	private Object locationId;




	/**
	 * Returns the stored Vector itself, so edits by the caller change this item.
	 */
	public Vector<AccountEntry> getItems()
	{
		return items;
	}



	public long getRecordId()
	{
		return recordId;
	}


	/**
	 * Always returns an int, even when the value came through setTypeId(long), so ids past the int
	 * range come back changed.
	 */
	public int getTypeId()
	{
		return typeId;
	}


	public String getPicture()
	{
		return picture;
	}




	public long getTaxId()
	{
		return taxId;
	}








	public String getSearchText()
	{
		return searchText;
	}





	public BigDecimal getCurrentCash()
	{
		return currentCash;
	}

	public Vector getSaleItems()
	{
		return saleItems;
	}


	public long getSupplierId()
	{
		return supplierId;
	}

	public java.util.Vector getBarcodes()
	{
		return barcodes;
	}


	public BigDecimal getAgencyBalance()
	{
		return agencyBalance;
	}

	public BigDecimal getOpeningPending()
	{
		return openingPending;
	}






	public Boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}



	public long getStockGroupId()
	{
		return stockGroupId;
	}



	public BigDecimal getCurrentPending()
	{
		return currentPending;
	}


	public long getHeadOfficeId()
	{
		return headOfficeId;
	}






	public Object getUid()
	{
		return uid;
	}


	/** The MOQ level BulkModifyController MOQLEVEL adds to: the item's minimum order quantity (the Item List's MOQ column; nothing sets a level of its own). */
	public BigDecimal getMoqLevel()
	{
		// A null level falls back to getMinOrderQty from Item: with no level and a minimum of 12
		// this returns 12, while any non-null level, zero included, is returned as it is.
		return moqLevel != null ? moqLevel : getMinOrderQty();
	}




	public long getFlag_id()
	{
		return flag_id;
	}


	public Object getFlagMessage()
	{
		return flagMessage;
	}




	public BigDecimal getOpeningCash()
	{
		return openingCash;
	}

	public long getParentGroupId()
	{
		return parentGroupId;
	}

	public String getDisplayName()
	{
		return displayName;
	}


	public long getProductId()
	{
		return productId;
	}


	public Vector getOptionalData()
	{
		return optionalData;
	}

	public BigDecimal getPayQuantity()
	{
		return payQuantity;
	}

	public Object getAdjustFrom()
	{
		return adjustFrom;
	}

	public Object getQty()
	{
		return qty;
	}

	public long getShelfId()
	{
		return shelfId;
	}

	public BigDecimal getRateQty()
	{
		return rateQty;
	}

	public Object getEntryId()
	{
		return entryId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public Object getStyleId()
	{
		return styleId;
	}

	public long getBatchNo()
	{
		return batchNo;
	}

	public Style getStyle()
	{
		return style;
	}




	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}


	public void setDuplicateRequest(Boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setSaleItems(Vector saleItems)
	{
		this.saleItems = saleItems;
	}





	public void setPicture(String picture)
	{
		this.picture = picture;
	}





	public void setTypeId(int typeId)
	{
		this.typeId = typeId;
	}




	public void setHeadOfficeId(long headOfficeId)
	{
		this.headOfficeId = headOfficeId;
	}





	public void setUid(Object uid)
	{
		this.uid = uid;
	}

	public void setFlag_id(long flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setFlagMessage(Object flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setSupplierId(long supplierId)
	{
		this.supplierId = supplierId;
	}






	/**
	 * workerId, machineId, stockConfirmed, workOrderId, count, entryType and the other fields
	 * whose setters have no matching getter here are filled only for the receiver to read.
	 */
	public void setWorkerId(long workerId)
	{
		this.workerId = workerId;
	}

	public void setMachineId(long machineId)
	{
		this.machineId = machineId;
	}

	public void setStockConfirmed(boolean stockConfirmed)
	{
		this.stockConfirmed = stockConfirmed;
	}

	public void setWorkOrderId(long workOrderId)
	{
		this.workOrderId = workOrderId;
	}

	public void setRateQty(BigDecimal rateQty)
	{
		this.rateQty = rateQty;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setCount(long count)
	{
		this.count = count;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setPayQuantity(BigDecimal payQuantity)
	{
		this.payQuantity = payQuantity;
	}

	public void setBatchNo(long batchNo)
	{
		this.batchNo = batchNo;
	}

	public void setAdjustText(String adjustText)
	{
		this.adjustText = adjustText;
	}

	public void setOptionalData(Vector optionalData)
	{
		this.optionalData = optionalData;
	}

	public void setBatchType(String batchType)
	{
		this.batchType = batchType;
	}

	public void setStockBatchNo(long stockBatchNo)
	{
		this.stockBatchNo = stockBatchNo;
	}

	public void setAdjustEntryId(long adjustEntryId)
	{
		this.adjustEntryId = adjustEntryId;
	}







	public void setLocationId(Object locationId)
	{
		this.locationId = locationId;
	}

	public void setAgencyBalance(BigDecimal agencyBalance)
	{
		this.agencyBalance = agencyBalance;
	}

	public void setOpeningPending(BigDecimal openingPending)
	{
		this.openingPending = openingPending;
	}

	public void setOpeningCash(BigDecimal openingCash)
	{
		this.openingCash = openingCash;
	}

	public void setCurrentCash(BigDecimal currentCash)
	{
		this.currentCash = currentCash;
	}

	public void setCurrentPending(BigDecimal currentPending)
	{
		this.currentPending = currentPending;
	}
	/**
	 * A second block of fields for stock and account reports: opening, closing and required
	 * quantities, values, dates and account entries. Its primitive fields read 0 until set.
	 */
	private int responseCode;
	/**
	 * java.sql.Date here, unlike the java.util.Date that StatementData uses for this name, so a
	 * plain java.util.Date has to be converted before it can go to setFy_from_date.
	 */
	private java.sql.Date fy_from_date;
	private String stockFlag;
	private BigDecimal openingQuantity;
	private String accountKey;
	private java.sql.Date updateDate;
	private Vector accountEntries;
	private Vector allocations;
	private BigDecimal requiredQuantity;
	private String missingStockName;
	private java.sql.Date openingDate;
	private long itemGroupId;
	private BigDecimal closingValue;
	private BigDecimal closingQuantity;
	private Vector entries;
	private String rateType;
	private BigDecimal stockValue;
	private int fixedCode;

	/**
	 * Reads 0 until set, and nothing in this class assigns it.
	 */
	public int getResponseCode()
	{
		return responseCode;
	}

	public java.sql.Date getFy_from_date()
	{
		return fy_from_date;
	}

	public String getStockFlag()
	{
		return stockFlag;
	}

	public BigDecimal getOpeningQuantity()
	{
		return openingQuantity;
	}


	public String getAccountKey()
	{
		return accountKey;
	}

	public java.sql.Date getUpdateDate()
	{
		return updateDate;
	}

	public Vector getAccountEntries()
	{
		return accountEntries;
	}

	public Vector getAllocations()
	{
		return allocations;
	}

	public BigDecimal getRequiredQuantity()
	{
		return requiredQuantity;
	}

	public String getMissingStockName()
	{
		return missingStockName;
	}

	public java.sql.Date getOpeningDate()
	{
		return openingDate;
	}



	public long getItemGroupId()
	{
		return itemGroupId;
	}


	public BigDecimal getClosingValue()
	{
		return closingValue;
	}

	public BigDecimal getClosingQuantity()
	{
		return closingQuantity;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public String getRateType()
	{
		return rateType;
	}

	public BigDecimal getStockValue()
	{
		return stockValue;
	}

	public int getFixedCode()
	{
		return fixedCode;
	}

	public void setOpeningQuantity(BigDecimal openingQuantity)
	{
		this.openingQuantity = openingQuantity;
	}


	public void setClosingValue(BigDecimal closingValue)
	{
		this.closingValue = closingValue;
	}

	public void setClosingQuantity(BigDecimal closingQuantity)
	{
		this.closingQuantity = closingQuantity;
	}
	/**
	 * No setter assigns these two in this class, so on an object built here they read null.
	 */
	private BigDecimal openingDebit;
	private BigDecimal openingCredit;

	public BigDecimal getOpeningDebit()
	{
		return openingDebit;
	}

	public BigDecimal getOpeningCredit()
	{
		return openingCredit;
	}

	/**
	 * Returns the same Vector reference that setEntries stored.
	 */
	public Vector getEntries()
	{
		return entries;
	}

	// Item list print: quantity in unit places, value, total, and the template's input type and rate.
	private BigDecimal unitQuantity;
	private BigDecimal value;
	private BigDecimal total;
	/**
	 * conInputType and tRate have getters but no setter, so an object built locally returns null
	 * for both.
	 */
	private String conInputType;
	private BigDecimal tRate;

	public BigDecimal getUnitQuantity()
	{
		return unitQuantity;
	}

	public void setUnitQuantity(BigDecimal unitQuantity)
	{
		this.unitQuantity = unitQuantity;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public void setValue(BigDecimal value)
	{
		this.value = value;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public void setTotal(BigDecimal total)
	{
		this.total = total;
	}

	public String getConInputType()
	{
		return conInputType;
	}

	public BigDecimal getTRate()
	{
		return tRate;
	}

    /**
     * jobRate and printRate can only be set; no getter reads them in this class.
     */
    private BigDecimal jobRate;

    public void setJobRate(BigDecimal a0) {
        this.jobRate = a0;
    }
    private BigDecimal printRate;

    public void setPrintRate(BigDecimal a0) {
        this.printRate = a0;
    }

    /**
     * Autoboxes the long into the Object field, so setStyleId(7L) makes getStyleId return
     * Long.valueOf(7), not an Integer or a String.
     */
    public void setStyleId(long a0) {
        this.styleId = a0;
    }

	/** setTypeId with the type id as the forms hold it (005 issue slip). */
	public void setTypeId(long typeId)
	{
		// The cast keeps only the low 32 bits: 7L becomes 7, but 4294967297L becomes 1 and
		// 2147483648L becomes -2147483648. An int argument binds to setTypeId(int) directly and
		// skips this overload.
		setTypeId((int) typeId);
	}

	/**
	 * A primitive long, so an item with no linked medicine reads 0.
	 */
	private long sis_id;

	/** Id of the medicine (salt) this stock item is linked to (MedicineService). */

	public long getSis_id() {
		return sis_id;
	}

	public void setSis_id(long sis_id) {
		this.sis_id = sis_id;
	}

	/** The account group the item's account key names (Amounts.resolve). */
	private AccountGroup accountDetail;

	/**
	 * Returns the AccountGroup as set, and null until setAccountDetail runs.
	 */
	public AccountGroup getAccountDetail() {
		return accountDetail;
	}

	public void setAccountDetail(AccountGroup accountDetail) {
		this.accountDetail = accountDetail;
	}

	/** What a new item's form sends (ItemFormWindow.save; AppContext.handleItemUpdate reads them back). */
	public void setAccountKey(String accountKey) {
		this.accountKey = accountKey;
	}

	public void setRateType(String rateType) {
		this.rateType = rateType;
	}

	public void setStockFlag(String stockFlag) {
		this.stockFlag = stockFlag;
	}

	public void setFy_from_date(java.sql.Date fy_from_date) {
		this.fy_from_date = fy_from_date;
	}
}
