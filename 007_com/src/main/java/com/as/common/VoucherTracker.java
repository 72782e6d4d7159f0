package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * VoucherTracker: a row of the sale register (004 SaleInvoiceTable), with the fields its callers
 * set and read. It is an InvoiceLine2, the register row the first-commit readers take: the export
 * details presenter (commonUI.TradeInfoPresenter, "SALE_EXPORT_INFO") and the register's SMS
 * (NotificationMessages.sendEntryMessage, modes 83/82/4, called as SmsSender).
 */
public class VoucherTracker extends InvoiceLine2 implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String description;
	private boolean accepted;
	private int ledgerId;
	private int collectionBoyId;
	private int agentId;
	private String sortName;
	private java.util.Date receivingDate;
	private BigDecimal netWeight;
	private Object fy_from_date;
	private BigDecimal invoiceAmount;
	private Object destination;
	private String EWayBillNo;
	private BigDecimal restaurantAmount;
	private Object despatchModeId;
	private BigDecimal grossWeight;
	private int dmsSyncId;
	private Object packs;
	private BigDecimal tax2;
	private BigDecimal tax1;
	private Object screenNotes;
	private String irn;
	private BigDecimal adjustment;
	private Object challanNo;
	private Object userId;
	private Date invoiceDate;
	private Object destinationCity;
	private BigDecimal quantity;
	private BigDecimal commissionBalance;
	private Object cases;
	private Object bundleNo;
	private Object salePerson;
	private int statusCode;
	private String voucherKind;
	private Object contactId;
	private Object grDate;
	private BigDecimal amount;
	private com.as.common.messages.OtherDetails gstDetails;
	private long partyId;
	private String partyName;
	private String remarks;
	private BigDecimal discount;
	private long creditDays;
	private int voucherId;
	private Object address;
	private Object invoiceNo;
	private int bookId;
	private String taxFormNo;
	private Object grNo;
	private String EInvoiceNo;
	private int flag_id;
	private String oldName;
	private int voucherType;
	private BigDecimal commission;
	private Object despatchDetail;
	private Object despatchName;
	private Object acceptDate;

	public int getLedgerId()
	{
		return ledgerId;
	}

	public int getCollectionBoyId()
	{
		return collectionBoyId;
	}

	public int getAgentId()
	{
		return agentId;
	}

	public String getSortName()
	{
		return sortName;
	}

	public java.util.Date getReceivingDate()
	{
		return receivingDate;
	}

	public BigDecimal getNetWeight()
	{
		return netWeight;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}

	public BigDecimal getInvoiceAmount()
	{
		return invoiceAmount;
	}

	public Object getDestination()
	{
		return destination;
	}

	public String getEWayBillNo()
	{
		return EWayBillNo;
	}

	public BigDecimal getRestaurantAmount()
	{
		return restaurantAmount;
	}

	public Object getDespatchModeId()
	{
		return despatchModeId;
	}

	public BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public int getDmsSyncId()
	{
		return dmsSyncId;
	}

	public Object getPacks()
	{
		return packs;
	}

	public BigDecimal getTax2()
	{
		return tax2;
	}

	public BigDecimal getTax1()
	{
		return tax1;
	}

	public Object getScreenNotes()
	{
		return screenNotes;
	}

	public String getIrn()
	{
		return irn;
	}

	public BigDecimal getAdjustment()
	{
		return adjustment;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public Object getUserId()
	{
		return userId;
	}

	public Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public Object getDestinationCity()
	{
		return destinationCity;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getCommissionBalance()
	{
		return commissionBalance;
	}

	public Object getCases()
	{
		return cases;
	}

	public Object getBundleNo()
	{
		return bundleNo;
	}

	public Object getSalePerson()
	{
		return salePerson;
	}

	public int getStatusCode()
	{
		return statusCode;
	}

	public String getVoucherKind()
	{
		return voucherKind;
	}

	public Object getContactId()
	{
		return contactId;
	}

	public Object getGrDate()
	{
		return grDate;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public com.as.common.messages.OtherDetails getGstDetails()
	{
		return gstDetails;
	}

	public boolean isAccepted()
	{
		return accepted;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public long getCreditDays()
	{
		return creditDays;
	}

	public int getVoucherId()
	{
		return voucherId;
	}

	public Object getAddress()
	{
		return address;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public int getBookId()
	{
		return bookId;
	}

	public String getTaxFormNo()
	{
		return taxFormNo;
	}

	public Object getGrNo()
	{
		return grNo;
	}

	public String getEInvoiceNo()
	{
		return EInvoiceNo;
	}

	public String getDescription()
	{
		return description;
	}

	public int getFlag_id()
	{
		return flag_id;
	}

	public String getOldName()
	{
		return oldName;
	}

	public int getVoucherType()
	{
		return voucherType;
	}

	public BigDecimal getCommission()
	{
		return commission;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setAccepted(boolean accepted)
	{
		this.accepted = accepted;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setTax1(BigDecimal tax1)
	{
		this.tax1 = tax1;
	}

	public void setTax2(BigDecimal tax2)
	{
		this.tax2 = tax2;
	}

	public void setAdjustment(BigDecimal adjustment)
	{
		this.adjustment = adjustment;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount)
	{
		this.invoiceAmount = invoiceAmount;
	}

	public void setDespatchModeId(Object despatchModeId)
	{
		this.despatchModeId = despatchModeId;
	}

	public void setDespatchDetail(Object despatchDetail)
	{
		this.despatchDetail = despatchDetail;
	}

	public void setDespatchName(Object despatchName)
	{
		this.despatchName = despatchName;
	}

	public void setGrNo(Object grNo)
	{
		this.grNo = grNo;
	}

	public void setReceivingDate(java.util.Date receivingDate)
	{
		this.receivingDate = receivingDate;
	}

	public void setGrDate(Object grDate)
	{
		this.grDate = grDate;
	}

	public void setAcceptDate(Object acceptDate)
	{
		this.acceptDate = acceptDate;
	}

	public void setCollectionBoyId(int collectionBoyId)
	{
		this.collectionBoyId = collectionBoyId;
	}

	/** The party's display name (the sale invoice list's party-wise statement rows). */
	public String getPartyName()
	{
		return partyName;
	}

	public void setPartyName(String partyName)
	{
		this.partyName = partyName;
	}
}
