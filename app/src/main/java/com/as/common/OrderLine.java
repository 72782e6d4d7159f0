/*
 * Holds one order line as a serializable bean: each getter returns its own field and each setter
 * replaces one, with no checks and nothing derived, so totals, net and tax amounts are whatever
 * the caller set. Several lookalike fields are independent, such as qty and quantity,
 * backorderQuantity and backOrderQty, tax1Id and firstTaxId, or orderDate, grDate and date. Fields
 * lacking a setter can be read but keep their defaults unless the line arrives already filled.
 */
package com.as.common;

import com.as.common.messages.AccountGroup;
import com.as.common.messages.City;
import com.as.common.messages.Group;
import com.as.common.messages.Reason;
import java.io.Serializable;
import java.math.BigDecimal;

/** OrderLine: plain data carried to and from the server, with the fields its callers set and read. */
public class OrderLine implements Serializable
{
	/**
	 * Kept at 1 so streams from a class with more or fewer fields still read; a field whose type
	 * changed makes reading fail.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to false, so a line is not marked as a modify request unless setModifyRequest(true)
	 * is called or the received copy carried true.
	 */
	private boolean modifyRequest;
	/**
	 * Write-only here: setFormattedCharges stores it and no getter returns it, separate from
	 * charges, which has both.
	 */
	private BigDecimal formattedCharges;
	private String remarks;
	private BigDecimal tax2Amount;
	private BigDecimal adjustment;
	private long cessTaxId;
	private BigDecimal price;
	/**
	 * Set by setBackorderQuantity but never read here; getBackOrderQty reads the other field,
	 * backOrderQty, which has no setter.
	 */
	private BigDecimal backorderQuantity;
	private String label;
	private int agentId;
	private Object ledgerName;
	private BigDecimal cancelledQty;
	private BigDecimal tax1Amount;
	private String narration;
	private BigDecimal tax2;
	/**
	 * This Reason, like the AccountGroup, City, Group and VehicleDetails fields, must be
	 * serializable when non-null, or writing the line fails with NotSerializableException.
	 */
	private Reason reason;
	private Object orderType;
	private BigDecimal rate;
	private Object deliveryMode;
	private int deliveryDays;
	private Object paymentTerms;
	private Object orderNo;
	private long itemId;
	private Object oldName;
	private Object lotNo;
	private long dealerId;
	private BigDecimal tax1;
	private long reasonCode;
	private Object ho_id;
	private long tableId;
	/**
	 * Separate from quantity: setQty and setQuantity each change only their own field, so a line
	 * can report two different amounts.
	 */
	private BigDecimal qty;
	private VehicleDetails vehicleDetails;
	private BigDecimal billedQty;
	/**
	 * A java.util.Date; grDate is a java.sql.Date and date an untyped Object, three independent
	 * values.
	 */
	private java.util.Date orderDate;
	private int styleId;
	private java.sql.Date grDate;
	private BigDecimal amount;
	private Object date;
	private Object deliveryTerms;
	private Object secondTaxId;
	private BigDecimal salesValue;
	private Object voucherNo;
	private Object roomNo;
	private long stockistId;
	private long storeId;
	private String stewardName;
	/**
	 * Untyped, so any value given to setStatus is returned unchanged and the reader must cast it;
	 * OrderItem keeps its status as a String.
	 */
	private Object status;
	private int stewardId;
	private int subId;
	private BigDecimal orderQty;
	private BigDecimal closingBalance;
	private BigDecimal balancePoQty;
	private String tableName;
	private Object groupName;
	private Object despatchMode;
	private String reference;
	private Object packs;
	private long sizeId;
	private BigDecimal additionalTax;
	private long accountId;
	private BigDecimal total;
	private AccountGroup accountGroup;
	private City city;
	private Object orderRefNo;
	private BigDecimal pendingQuantity;
	private BigDecimal backOrderQty;
	private Object firstTaxId;
	private BigDecimal clearedQty;
	private BigDecimal charges;
	private long orderId;
	private long extraChargeId;
	/**
	 * An int while tax1Id is a long, so setTax2Id takes an int; firstTaxId and secondTaxId are
	 * separate untyped fields with no setters.
	 */
	private int tax2Id;
	private int typeId;
	private Object destination;
	private Object ledger;
	private Object tax2Code;
	private BigDecimal balanceQty;
	/**
	 * Boxed Long, so getBranchId may return null; unboxing it into a long then throws
	 * NullPointerException.
	 */
	private Long branchId;
	private Object lotQty;
	private Object fir;
	private Object lineType;
	private BigDecimal orderAmount;
	private long groupId;
	private BigDecimal billedToday;
	private long labelDetail;
	private BigDecimal quantity;
	private Group group;
	private Object cases;
	private BigDecimal orderedQty;
	private BigDecimal cessAmount;
	private long tax1Id;
	private Object tax1Code;
	private Object lineId;
	private BigDecimal availableQty;
	private Object ledgerDescription;
	/**
	 * Primitive long, so an unset id reads as 0, unlike OrderItem's boxed Long id.
	 */
	private long id;
	private Object taxGroup;
	private Object taxType;
	private Object cessId;
	private BigDecimal netAmount;
	private BigDecimal taxableAmount;
	private Object itemCode;
	private Object description;
	private Object unit;
	private Object taxCode;
	private Object category;
	private Object attributes;

	/**
	 * Getters only return fields; primitives read 0 or false, and objects null, when nothing set
	 * them.
	 */
	public String getLabel()
	{
		return label;
	}

	public int getAgentId()
	{
		return agentId;
	}

	public Object getLedgerName()
	{
		return ledgerName;
	}

	public BigDecimal getCancelledQty()
	{
		return cancelledQty;
	}

	public BigDecimal getTax1Amount()
	{
		return tax1Amount;
	}

	public String getNarration()
	{
		return narration;
	}

	public BigDecimal getTax2()
	{
		return tax2;
	}

	public BigDecimal getAdjustment()
	{
		return adjustment;
	}

	public Reason getReason()
	{
		return reason;
	}

	public Object getOrderType()
	{
		return orderType;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public Object getDeliveryMode()
	{
		return deliveryMode;
	}

	public int getDeliveryDays()
	{
		return deliveryDays;
	}

	public Object getPaymentTerms()
	{
		return paymentTerms;
	}

	public Object getOrderNo()
	{
		return orderNo;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public Object getLotNo()
	{
		return lotNo;
	}

	public long getDealerId()
	{
		return dealerId;
	}

	public BigDecimal getTax1()
	{
		return tax1;
	}

	public long getReasonCode()
	{
		return reasonCode;
	}

	public Object getHo_id()
	{
		return ho_id;
	}

	public long getTableId()
	{
		return tableId;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public VehicleDetails getVehicleDetails()
	{
		return vehicleDetails;
	}

	public BigDecimal getBilledQty()
	{
		return billedQty;
	}

	public java.util.Date getOrderDate()
	{
		return orderDate;
	}

	public int getStyleId()
	{
		return styleId;
	}

	public java.sql.Date getGrDate()
	{
		return grDate;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getDate()
	{
		return date;
	}

	public Object getDeliveryTerms()
	{
		return deliveryTerms;
	}

	public Object getSecondTaxId()
	{
		return secondTaxId;
	}

	public BigDecimal getSalesValue()
	{
		return salesValue;
	}

	public Object getVoucherNo()
	{
		return voucherNo;
	}

	public Object getRoomNo()
	{
		return roomNo;
	}

	public long getStockistId()
	{
		return stockistId;
	}

	public long getStoreId()
	{
		return storeId;
	}

	public String getStewardName()
	{
		return stewardName;
	}

	public Object getStatus()
	{
		return status;
	}

	public void setStatus(Object status)
	{
		this.status = status;
	}

	public int getStewardId()
	{
		return stewardId;
	}

	public int getSubId()
	{
		return subId;
	}

	public BigDecimal getOrderQty()
	{
		return orderQty;
	}

	public BigDecimal getClosingBalance()
	{
		return closingBalance;
	}

	public BigDecimal getBalancePoQty()
	{
		return balancePoQty;
	}

	public String getTableName()
	{
		return tableName;
	}

	public Object getGroupName()
	{
		return groupName;
	}

	public Object getDespatchMode()
	{
		return despatchMode;
	}

	public String getReference()
	{
		return reference;
	}

	public Object getPacks()
	{
		return packs;
	}

	public long getSizeId()
	{
		return sizeId;
	}

	public BigDecimal getPrice()
	{
		return price;
	}

	public BigDecimal getAdditionalTax()
	{
		return additionalTax;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public AccountGroup getAccountGroup()
	{
		return accountGroup;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public City getCity()
	{
		return city;
	}

	public Object getOrderRefNo()
	{
		return orderRefNo;
	}

	public BigDecimal getPendingQuantity()
	{
		return pendingQuantity;
	}

	public BigDecimal getBackOrderQty()
	{
		return backOrderQty;
	}

	public Object getFirstTaxId()
	{
		return firstTaxId;
	}

	public BigDecimal getClearedQty()
	{
		return clearedQty;
	}

	public BigDecimal getCharges()
	{
		return charges;
	}

	public long getOrderId()
	{
		return orderId;
	}

	public long getExtraChargeId()
	{
		return extraChargeId;
	}

	public int getTax2Id()
	{
		return tax2Id;
	}

	public int getTypeId()
	{
		return typeId;
	}

	public Object getDestination()
	{
		return destination;
	}

	public Object getLedger()
	{
		return ledger;
	}

	public Object getTax2Code()
	{
		return tax2Code;
	}

	/**
	 * Has no setter here, unlike OrderItem's; it is separate from pendingQuantity and
	 * availableQty, which do have setters.
	 */
	public BigDecimal getBalanceQty()
	{
		return balanceQty;
	}

	public Long getBranchId()
	{
		return branchId;
	}

	public Object getLotQty()
	{
		return lotQty;
	}

	public Object getFir()
	{
		return fir;
	}

	public Object getLineType()
	{
		return lineType;
	}

	public BigDecimal getOrderAmount()
	{
		return orderAmount;
	}

	public long getGroupId()
	{
		return groupId;
	}

	/**
	 * No setter here; billedQty, billedToday and clearedQty are read-only and separate from one
	 * another.
	 */
	public BigDecimal getBilledToday()
	{
		return billedToday;
	}

	public long getLabelDetail()
	{
		return labelDetail;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Group getGroup()
	{
		return group;
	}

	public Object getCases()
	{
		return cases;
	}

	public BigDecimal getOrderedQty()
	{
		return orderedQty;
	}

	public BigDecimal getCessAmount()
	{
		return cessAmount;
	}

	public long getTax1Id()
	{
		return tax1Id;
	}

	public Object getTax1Code()
	{
		return tax1Code;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public Object getLineId()
	{
		return lineId;
	}

	public BigDecimal getTax2Amount()
	{
		return tax2Amount;
	}

	public BigDecimal getAvailableQty()
	{
		return availableQty;
	}

	public Object getLedgerDescription()
	{
		return ledgerDescription;
	}

	public long getId()
	{
		return id;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setFormattedCharges(BigDecimal formattedCharges)
	{
		this.formattedCharges = formattedCharges;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setTax1Amount(BigDecimal tax1Amount)
	{
		this.tax1Amount = tax1Amount;
	}

	public void setTax2Amount(BigDecimal tax2Amount)
	{
		this.tax2Amount = tax2Amount;
	}

	public void setAdjustment(BigDecimal adjustment)
	{
		this.adjustment = adjustment;
	}

	/**
	 * Writes cessTaxId, which no getter returns; cessId, set below, and cessAmount, only read, are
	 * two further separate cess fields.
	 */
	public void setCessTaxId(long cessTaxId)
	{
		this.cessTaxId = cessTaxId;
	}

	public void setPrice(BigDecimal price)
	{
		this.price = price;
	}

	public void setBackorderQuantity(BigDecimal backorderQuantity)
	{
		this.backorderQuantity = backorderQuantity;
	}

	public void setTax1Id(long tax1Id)
	{
		this.tax1Id = tax1Id;
	}

	public void setTax2Id(int tax2Id)
	{
		this.tax2Id = tax2Id;
	}

	/**
	 * From here to setAttributes each setter fills a field with no getter in this class: tax group
	 * and type, cess id, net and taxable amounts, item code, description, unit, tax code, category
	 * and attributes. The exceptions are total, rate, qty, charges, pendingQuantity and groupId,
	 * which have getters.
	 */
	public void setTaxGroup(Object taxGroup)
	{
		this.taxGroup = taxGroup;
	}

	public void setTaxType(Object taxType)
	{
		this.taxType = taxType;
	}

	public void setCessId(Object cessId)
	{
		this.cessId = cessId;
	}

	/**
	 * No check ties net amount, taxable amount, total and the tax amounts together; each keeps
	 * exactly the value given.
	 */
	public void setNetAmount(BigDecimal netAmount)
	{
		this.netAmount = netAmount;
	}

	public void setTaxableAmount(BigDecimal taxableAmount)
	{
		this.taxableAmount = taxableAmount;
	}

	public void setTotal(BigDecimal total)
	{
		this.total = total;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setQty(BigDecimal qty)
	{
		this.qty = qty;
	}

	public void setCharges(BigDecimal charges)
	{
		this.charges = charges;
	}

	public void setPendingQuantity(BigDecimal pendingQuantity)
	{
		this.pendingQuantity = pendingQuantity;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setItemCode(Object itemCode)
	{
		this.itemCode = itemCode;
	}

	public void setDescription(Object description)
	{
		this.description = description;
	}

	public void setUnit(Object unit)
	{
		this.unit = unit;
	}

	public void setTaxCode(Object taxCode)
	{
		this.taxCode = taxCode;
	}

	public void setCategory(Object category)
	{
		this.category = category;
	}

	public void setAttributes(Object attributes)
	{
		this.attributes = attributes;
	}

	/**
	 * Overwrites the stored figure; nothing here compares it with quantity or qty.
	 */
	public void setAvailableQty(BigDecimal availableQty)
	{
		this.availableQty = availableQty;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	/**
	 * tableName and stewardName are strings set independently of tableId, which has no setter, and
	 * of stewardId, which does.
	 */
	public void setTableName(String tableName)
	{
		this.tableName = tableName;
	}

	public void setStewardName(String stewardName)
	{
		this.stewardName = stewardName;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setStewardId(int stewardId)
	{
		this.stewardId = stewardId;
	}

	public void setStoreId(long storeId)
	{
		this.storeId = storeId;
	}

	/**
	 * Stores the reference as given; nothing recomputes amount from qty, quantity, rate or price.
	 */
	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}
}
