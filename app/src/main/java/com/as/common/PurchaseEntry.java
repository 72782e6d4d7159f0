/*
 * Stores one purchase register row's values and also answers as a PurchaseBill. billNo and
 * reference are Strings returned under the interface's Object-typed signatures. getAmount hands
 * back the public amount field. getNarration, getBillType and getPurchaseId map the interface's
 * names onto remarks, voucherType and entryId. The remaining accessors read or write a single
 * field with no checks. Primitive fields read 0 or false until set, and reference fields read
 * null.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * PurchaseEntry: a row of the purchase register (004 PurchaseRegisterModel), with the fields its
 * callers set and read. It is the GRN line the register hands on: a PrintItem ("Print Sticker":
 * BarcodeStickerDialog casts the selected rows to PrintItem) and so a GrnLine ("Import Details":
 * TradeInfoPresenter's "PUR_IMPORT_INFO" casts the row to GrnLine); quantity, cases and invoice
 * number are GrnLine's.
 */
public class PurchaseEntry extends PrintItem implements Serializable, PurchaseBill
{
	/**
	 * Java serialization compares this id with the receiver's copy of the class. On a mismatch it
	 * throws InvalidClassException, so keep the value fixed while old streams must still load.
	 */
	private static final long serialVersionUID = 1L;

	private boolean accepted;
	private long ledgerId;
	private String billNo;
	private int agentId;
	private Object receivingDate;
	private String transporter;
	private Object fy_from_date;
	private long rows;
	private String weight;
	private Object billDate;
	private Object billSeries;
	private String voucherType;
	private String reference;
	private String grNumber;
	private BigDecimal packs;
	private BigDecimal tax2;
	private Object cashLedgerId;
	private BigDecimal tax1;
	private BigDecimal assessableValue;
	private Object screenNotes;
	private int billId;
	private Object challanNo;
	private BigDecimal totalAmount;
	private Object userId;
	/**
	 * Date is java.util.Date here through the import, the same type as the fully qualified
	 * deliveryDate.
	 */
	private Date invoiceDate;
	private BigDecimal commissionBalance;
	private Object salesPerson;
	private String remark;
	private long entryId;
	private Object dispatchMode;
	private Object entryCode;
	private Object companyId;
	private Object grDate;
	private int statusFlag;
	private TransportDetail transportDetail;
	/**
	 * Public, so code can assign it directly without setAmount. getAmount, and so the PurchaseBill
	 * view, returns whatever was written last by either route.
	 */
	public BigDecimal amount;
	private BigDecimal otherCharges;
	private BigDecimal discount;
	private Object remarks;
	private java.util.Date deliveryDate;
	private Object billNumber;
	private int bookId;
	private Object taxFormNo;
	private int flag_id;
	/**
	 * A boxed Long, so it can be null, unlike entryId, ledgerId and purchaseNo, which read 0 when
	 * unset. Unboxing a null id into a long throws NullPointerException.
	 */
	public Long id;
	/** The voucher number and purchase number a purchase is shown by (004 ActionDialog "Attach_Purchase"). */
	public String voucherNo;
	public long purchaseNo;
	private String vehicleNumber;
	private Object acceptanceDate;

	public long getLedgerId()
	{
		return ledgerId;
	}

	/**
	 * Declared to return String, which still satisfies PurchaseBill's Object getBillNo through a
	 * covariant return. Callers holding a PurchaseEntry get the String without a cast.
	 */
	public String getBillNo()
	{
		return billNo;
	}

	public int getAgentId()
	{
		return agentId;
	}

	public Object getReceivingDate()
	{
		return receivingDate;
	}

	public String getTransporter()
	{
		return transporter;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}

	public long getRows()
	{
		return rows;
	}

	public String getWeight()
	{
		return weight;
	}

	public Object getBillDate()
	{
		return billDate;
	}

	public Object getBillSeries()
	{
		return billSeries;
	}

	public String getVoucherType()
	{
		return voucherType;
	}

	/**
	 * Also a covariant String override of the interface's Object getReference, matching the
	 * String-typed setReference below.
	 */
	public String getReference()
	{
		return reference;
	}

	public String getGrNumber()
	{
		return grNumber;
	}

	public BigDecimal getPacks()
	{
		return packs;
	}

	public BigDecimal getTax2()
	{
		return tax2;
	}

	public Object getCashLedgerId()
	{
		return cashLedgerId;
	}

	public BigDecimal getTax1()
	{
		return tax1;
	}

	public BigDecimal getAssessableValue()
	{
		return assessableValue;
	}

	public Object getScreenNotes()
	{
		return screenNotes;
	}

	public int getBillId()
	{
		return billId;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public Object getUserId()
	{
		return userId;
	}

	public Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public BigDecimal getCommissionBalance()
	{
		return commissionBalance;
	}

	public Object getSalesPerson()
	{
		return salesPerson;
	}

	public String getRemark()
	{
		return remark;
	}

	public long getEntryId()
	{
		return entryId;
	}

	public Object getDispatchMode()
	{
		return dispatchMode;
	}

	public Object getEntryCode()
	{
		return entryCode;
	}

	public Object getCompanyId()
	{
		return companyId;
	}

	public Object getGrDate()
	{
		return grDate;
	}

	public int getStatusFlag()
	{
		return statusFlag;
	}

	public TransportDetail getTransportDetail()
	{
		return transportDetail;
	}

	public BigDecimal getAmount()
	{
		// Reads the public field, so a value assigned straight to amount is returned here just as
		// one stored by setAmount is.
		return amount;
	}

	public BigDecimal getOtherCharges()
	{
		return otherCharges;
	}

	public boolean isAccepted()
	{
		return accepted;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public java.util.Date getDeliveryDate()
	{
		return deliveryDate;
	}

	public Object getBillNumber()
	{
		return billNumber;
	}

	public int getBookId()
	{
		return bookId;
	}

	public Object getTaxFormNo()
	{
		return taxFormNo;
	}

	public int getFlag_id()
	{
		return flag_id;
	}

	/**
	 * May return null when no id was stored. Compare with equals or check for null first, since ==
	 * on two Long objects compares references.
	 */
	public Long getId()
	{
		return id;
	}

	public String getVehicleNumber()
	{
		return vehicleNumber;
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

	public void setOtherCharges(BigDecimal otherCharges)
	{
		this.otherCharges = otherCharges;
	}

	public void setTotalAmount(BigDecimal totalAmount)
	{
		this.totalAmount = totalAmount;
	}

	public void setDispatchMode(Object dispatchMode)
	{
		this.dispatchMode = dispatchMode;
	}

	public void setGrNumber(String grNumber)
	{
		this.grNumber = grNumber;
	}

	public void setAcceptanceDate(Object acceptanceDate)
	{
		this.acceptanceDate = acceptanceDate;
	}
	private String ledgerName;

	public void setLedgerName(String ledgerName)
	{
		this.ledgerName = ledgerName;
	}

	public String getLedgerName()
	{
		return ledgerName;
	}

	public void setTransporter(String transporter)
	{
		this.transporter = transporter;
	}

	public void setVehicleNumber(String vehicleNumber)
	{
		this.vehicleNumber = vehicleNumber;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	public void setDeliveryDate(java.util.Date deliveryDate)
	{
		this.deliveryDate = deliveryDate;
	}

	public void setWeight(String weight)
	{
		this.weight = weight;
	}

	/** The payment form's narration for this bill (PurchaseBill): the purchase's remarks. */
	public String getNarration()
	{
		// The null check keeps a missing remark as null. String.valueOf on a null Object would
		// give the text "null" instead. Any other value becomes its toString text, e.g. an Integer
		// 42 becomes "42".
		return remarks == null ? null : String.valueOf(remarks);
	}

	/** The bill type the payment form pays it as (PurchaseBill): the row's voucher type, P for a purchase. */
	public String getBillType()
	{
		// Returns voucherType unchanged, including null when no voucher type was stored.
		return voucherType;
	}

	/** The purchase the payment form pays (PurchaseBill): this row's entry. */
	public Object getPurchaseId()
	{
		// Autoboxes the primitive entryId to a Long, so the result is never null. An entry whose
		// id was never set yields 0L.
		return entryId;
	}
}
