/*
 * Holds one bill row as a bean: on top of InvoiceLine2's columns it keeps the row's party,
 * transport, weights, taxes, amounts, case counts and document numbers, each set and read through
 * plain accessors. Only the two GR setters convert what they get, turning the number into text and
 * the date into a java.sql.Date, so a caller can pass a reply's raw values. No method checks or
 * derives one field from another, and each getter returns the stored value or reference as it
 * stands.
 */
package com.as.common;

import com.as.common.messages.Transport;
import java.math.BigDecimal;

/**
 * GatePassItem: the bill row the 039 register printers read, with the fields its callers set and
 * read. It is an InvoiceLine2 (one copy of the bill's amount, date, party, account, voucher type and
 * number), and the sale register row VoucherTracker is a GatePassItem.
 */
public class GatePassItem extends InvoiceLine2
{
	/**
	 * Under Java serialization this fixed 1L keeps a stream readable after fields are added or
	 * removed: fields missing from the stream come back as null or 0, and unknown ones are
	 * dropped.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * adjustments and adjustment further down are two separate fields with their own accessors;
	 * setting one leaves the other unchanged.
	 */
	private BigDecimal adjustments;
	private String partyDetails;
	private String billNo;
	/**
	 * An int, so a row whose agent was never set reports 0, not null.
	 */
	private int agentId;
	private Transport transport;
	private String partyName;
	private BigDecimal netWeight;
	private String transporter;
	private BigDecimal invoiceAmount;
	private long seriesId;
	private int rows;
	private Object destination;
	private BigDecimal weight;
	/**
	 * Kept as whatever object the caller hands in, with no date conversion, unlike grDate.
	 */
	private Object billDate;
	private BigDecimal grossWeight;
	private BigDecimal tax2;
	private Object voucherNumber;
	private BigDecimal tax1;
	private String accountName;
	private BigDecimal adjustment;
	private Object challanNo;
	private BigDecimal subtotal;
	private BigDecimal quantity;
	private Object formNo;
	private String chequeNo;
	private String paymentMode;
	private BigDecimal grossAmount;
	/**
	 * Holds only a java.sql.Date or null, because setGrDate converts or drops anything else.
	 */
	private java.sql.Date grDate;
	private Object challanNumber;
	/**
	 * noOfCases as text and numOfCases as an Object are separate fields; each getter reads only
	 * its own.
	 */
	private String noOfCases;
	private BigDecimal discount;
	private String remarks;
	private Object numOfCases;
	private Object number;
	private long bookId;
	private String dispatch;
	private String grNo;
	private String description;
	private String prefix;
	private Object trackNo;
	private String additionalAmount;
	private Object deliveryBoy;
	private Object y;
	private Object D;
	private BigDecimal g;
	private Object l;
	private Object x;
	private Object F;

	public String getBillNo()
	{
		return billNo;
	}

	public int getAgentId()
	{
		return agentId;
	}

	public Transport getTransport()
	{
		return transport;
	}

	public String getPartyName()
	{
		return partyName;
	}

	public BigDecimal getAdjustments()
	{
		return adjustments;
	}

	public BigDecimal getNetWeight()
	{
		return netWeight;
	}

	public String getTransporter()
	{
		return transporter;
	}

	public BigDecimal getInvoiceAmount()
	{
		return invoiceAmount;
	}

	public long getSeriesId()
	{
		return seriesId;
	}

	public int getRows()
	{
		return rows;
	}

	public Object getDestination()
	{
		return destination;
	}

	public BigDecimal getWeight()
	{
		return weight;
	}

	public Object getBillDate()
	{
		return billDate;
	}

	public BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public BigDecimal getTax2()
	{
		return tax2;
	}

	public Object getVoucherNumber()
	{
		return voucherNumber;
	}

	public BigDecimal getTax1()
	{
		return tax1;
	}

	public String getAccountName()
	{
		return accountName;
	}

	public BigDecimal getAdjustment()
	{
		return adjustment;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public BigDecimal getSubtotal()
	{
		return subtotal;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Object getFormNo()
	{
		return formNo;
	}

	public String getChequeNo()
	{
		return chequeNo;
	}

	public String getPaymentMode()
	{
		return paymentMode;
	}

	public BigDecimal getGrossAmount()
	{
		return grossAmount;
	}

	/**
	 * Hands back the stored java.sql.Date itself, which is mutable, so a caller's setTime changes
	 * this row too.
	 */
	public java.sql.Date getGrDate()
	{
		return grDate;
	}

	public Object getChallanNumber()
	{
		return challanNumber;
	}

	public String getNoOfCases()
	{
		return noOfCases;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public Object getNumOfCases()
	{
		return numOfCases;
	}

	public Object getNumber()
	{
		return number;
	}

	public long getBookId()
	{
		return bookId;
	}

	public String getDispatch()
	{
		return dispatch;
	}

	public String getGrNo()
	{
		return grNo;
	}

	public String getDescription()
	{
		return description;
	}

	public String getPrefix()
	{
		return prefix;
	}

	public Object getTrackNo()
	{
		return trackNo;
	}

	public String getAdditionalAmount()
	{
		return additionalAmount;
	}

	public Object getDeliveryBoy()
	{
		return deliveryBoy;
	}

	public void setTransporter(String transporter)
	{
		this.transporter = transporter;
	}

	public void setWeight(BigDecimal weight)
	{
		this.weight = weight;
	}

	public void setNetWeight(BigDecimal netWeight)
	{
		this.netWeight = netWeight;
	}

	public void setAdjustments(BigDecimal adjustments)
	{
		this.adjustments = adjustments;
	}

	public void setPartyDetails(String partyDetails)
	{
		this.partyDetails = partyDetails;
	}

	public void setBillDate(Object billDate)
	{
		this.billDate = billDate;
	}

	public void setBillNo(String billNo)
	{
		this.billNo = billNo;
	}

	public void setBookId(long bookId)
	{
		this.bookId = bookId;
	}

	public void setPartyName(String partyName)
	{
		this.partyName = partyName;
	}

	public void setChequeNo(String chequeNo)
	{
		this.chequeNo = chequeNo;
	}

	public void setPaymentMode(String paymentMode)
	{
		this.paymentMode = paymentMode;
	}

	public void setVoucherNumber(Object voucherNumber)
	{
		this.voucherNumber = voucherNumber;
	}

	public void setTax2(BigDecimal tax2)
	{
		this.tax2 = tax2;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount)
	{
		this.invoiceAmount = invoiceAmount;
	}

	public void setAgentId(int agentId)
	{
		this.agentId = agentId;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setDispatch(String dispatch)
	{
		this.dispatch = dispatch;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}

	public void setTax1(BigDecimal tax1)
	{
		this.tax1 = tax1;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public void setAdjustment(BigDecimal adjustment)
	{
		this.adjustment = adjustment;
	}

	/** The GR number as text (the sale register's despatch reply hands it as an Object). */
	public void setGrNo(Object grNo)
	{
		// The value's toString() is kept, so a number 1234 becomes "1234"; null stays null rather
		// than becoming the text "null".
		this.grNo = grNo == null ? null : grNo.toString();
	}

	/** The GR date (the sale register's despatch reply hands it as an Object, a date). */
	public void setGrDate(Object grDate)
	{
		// java.sql.Date is tested first because it is also a java.util.Date: such a value is kept
		// as the same instance, while a plain java.util.Date is copied by its milliseconds, e.g.
		// getTime() of 0 gives new java.sql.Date(0). A String, a number or null all leave grDate
		// null, so this setter clears any date it cannot read.
		this.grDate = grDate instanceof java.sql.Date ? (java.sql.Date) grDate
				: grDate instanceof java.util.Date ? new java.sql.Date(((java.util.Date) grDate).getTime()) : null;
	}
}
