package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * VoucherTracker: a row of the sale register (004 SaleInvoiceTable), with the fields its callers
 * set and read. It is an InvoiceLine2, the register row the first-commit readers take: the export
 * details presenter (commonUI.TradeInfoPresenter, "SALE_EXPORT_INFO") and the register's SMS
 * (NotificationMessages.sendEntryMessage, modes 83/82/4, called as SmsSender). It is also the
 * GatePassItem (the bill row) the 039 printers read from the register's selection (TaxPendingReport,
 * TaxFormReminderReport, RegisterReports, BookWiseDetailReport, and InvoiceIndicatorPrinter from
 * "Print Bill Indicator"), and the IndicatorItem BarcodeStickerDialog reads from that same
 * selection; the bill fields it shares with them are GatePassItem's and InvoiceLine2's. It is the SaleEntry
 * the despatch dialog and Change Recieving Date read from the register's selection (ScreenNavigator, BulkModifyController).
 */
public class VoucherTracker extends SaleEntry implements IndicatorItem, Serializable
{
	private static final long serialVersionUID = 1L;

	private boolean accepted;
	private int collectionBoyId;
	private String sortName;
	private java.util.Date receivingDate;
	private Object fy_from_date;
	private String EWayBillNo;
	private BigDecimal restaurantAmount;
	private Object despatchModeId;
	private int dmsSyncId;
	private Object packs;
	private Object screenNotes;
	private String irn;
	private Object userId;
	private Date invoiceDate;
	private Object destinationCity;
	private Object cases;
	private Object bundleNo;
	private Object salePerson;
	private int statusCode;
	private String voucherKind;
	private Object contactId;
	private com.as.common.messages.OtherDetails gstDetails;
	private long creditDays;
	private long voucherId;
	private VoucherAddress address = new VoucherAddress();
	private String taxFormNo;
	private String EInvoiceNo;
	private int flag_id;
	private String oldName;
	private int voucherType;
	private BigDecimal commission;
	private Object despatchDetail;
	private Object despatchName;
	private Object acceptDate;
	private Object itemName;
	private String label;
	private Object itemCode;
	private long copies;
	private String serialNumber;
	private Object startNumber;
	private com.as.common.messages.Category category;

	public int getCollectionBoyId()
	{
		return collectionBoyId;
	}

	public String getSortName()
	{
		return sortName;
	}

	public java.util.Date getReceivingDate()
	{
		return receivingDate;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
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

	public int getDmsSyncId()
	{
		return dmsSyncId;
	}

	public Object getPacks()
	{
		return packs;
	}

	public Object getScreenNotes()
	{
		return screenNotes;
	}

	public String getIrn()
	{
		return irn;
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

	public com.as.common.messages.OtherDetails getGstDetails()
	{
		return gstDetails;
	}

	public boolean isAccepted()
	{
		return accepted;
	}

	public long getCreditDays()
	{
		return creditDays;
	}

	public long getVoucherId()
	{
		return voucherId;
	}

	public VoucherAddress getAddress()
	{
		return address;
	}

	public String getTaxFormNo()
	{
		return taxFormNo;
	}

	public String getEInvoiceNo()
	{
		return EInvoiceNo;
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

	public void setAccepted(boolean accepted)
	{
		this.accepted = accepted;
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

	public void setReceivingDate(java.util.Date receivingDate)
	{
		this.receivingDate = receivingDate;
	}

	public void setAcceptDate(Object acceptDate)
	{
		this.acceptDate = acceptDate;
	}

	public void setCollectionBoyId(int collectionBoyId)
	{
		this.collectionBoyId = collectionBoyId;
	}

	public Object getItemName()
	{
		return itemName;
	}

	public String getLabel()
	{
		return label;
	}

	public Object getItemCode()
	{
		return itemCode;
	}

	public long getCopies()
	{
		return copies;
	}

	public String getSerialNumber()
	{
		return serialNumber;
	}

	public Object getStartNumber()
	{
		return startNumber;
	}

	public com.as.common.messages.Category getCategory()
	{
		return category;
	}
}
