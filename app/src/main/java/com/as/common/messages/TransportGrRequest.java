/*
 * Carries a GR transport entry together with the delivery-mode data it inherits: transporter,
 * vehicle and GR numbers, invoice figures, weights, case counts, terms, remarks and voucher links.
 * Most members plainly store or return one field. The ones that convert a value are the String
 * form of setWeight, which parses typed text, getVoucherId, which turns the Long into an int, and
 * getMode, which hands back the request type under another name.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/** TransportGrRequest: plain data carried to and from the server, with the fields its callers set and read.
 * A DeliveryModeResponse: the sale register reads the despatch answer AppContext hands it (362) as one. */
public class TransportGrRequest extends DeliveryModeResponse
{
	private static final long serialVersionUID = 1L;
	private String oldName;
	private String transporter;

	private Date deliveryDate;
	/**
	 * Kept here and handed out again by getMode; it is null until setRequestType is called.
	 */
	private String requestType;
	/**
	 * The array passed in is stored as is, not copied, so the caller's later edits show through.
	 */
	private String[] smsParams;
	private Vector vouchers;
	/**
	 * deletionRequest and modifyRequest are separate flags, each false until its own setter is
	 * called.
	 */
	private boolean deletionRequest;
	private boolean modifyRequest;
	/**
	 * griNo, grNo and grNumber are three distinct fields with their own setters; setting one does
	 * not fill the others.
	 */
	private Object griNo;
	/**
	 * Money and quantity values are BigDecimal, so they keep the exact scale the caller gave; for
	 * example, 10.50 and 10.5 are not equal under equals.
	 */
	private BigDecimal invoiceAmount;
	private long rows;
	private Object destination;
	/**
	 * Set through either setWeight overload; it is null when unset or when typed text fails to
	 * parse.
	 */
	private java.math.BigDecimal weight;
	private Object itemCode;
	private java.math.BigDecimal grossWeight;
	private String reference;
	private String grNumber;
	private Object caseCount;
	/**
	 * ho_id and id are primitive longs and read 0 when unset.
	 */
	private long ho_id;
	private Object invoiceDate;
	private int cityId;
	private BigDecimal quantity;
	private java.math.BigDecimal commissionBalance;
	/**
	 * The int ids here and below read 0 when never set, and callers cannot tell that apart from a
	 * real 0.
	 */
	private int deliveryModeId;
	/**
	 * remark (a String) and remarks (an Object) are separate fields filled by separate setters.
	 */
	private String remark;
	private int entryId;
	private int messageId;
	private Object dispatchMode;
	private int accountId;
	private Object salePerson;
	private Object grDate;
	private int purchaseId;
	private BigDecimal amount;
	private Object noOfCases;
	private String deliveryTerms;
	private BigDecimal rate;
	private Object remarks;
	private String paymentTerms;
	private Object invoiceNo;
	private Object grNo;
	private Object description;
	private Object wayFormNo;
	private String userName;
	private Object detail;
	private long itemId;
	private long id;
	private String vehicleNumber;
	/**
	 * A boxed Long so it can be null; getVoucherId reports that case as 0.
	 */
	private Long voucherId;

	public Object getGriNo()
	{
		return griNo;
	}

	public BigDecimal getInvoiceAmount()
	{
		return invoiceAmount;
	}

	public long getRows()
	{
		return rows;
	}

	public Object getDestination()
	{
		return destination;
	}

	public java.math.BigDecimal getWeight()
	{
		return weight;
	}

	public Object getItemCode()
	{
		return itemCode;
	}

	public java.math.BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public String getReference()
	{
		return reference;
	}

	public String getGrNumber()
	{
		return grNumber;
	}

	public Object getCaseCount()
	{
		return caseCount;
	}

	public long getHo_id()
	{
		return ho_id;
	}

	public Object getInvoiceDate()
	{
		return invoiceDate;
	}

	public int getCityId()
	{
		return cityId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public java.math.BigDecimal getCommissionBalance()
	{
		return commissionBalance;
	}

	public int getDeliveryModeId()
	{
		return deliveryModeId;
	}

	public String getRemark()
	{
		return remark;
	}

	public int getEntryId()
	{
		return entryId;
	}

	public int getMessageId()
	{
		return messageId;
	}

	public Object getDispatchMode()
	{
		return dispatchMode;
	}

	public int getAccountId()
	{
		return accountId;
	}

	public Object getSalePerson()
	{
		return salePerson;
	}

	public Object getGrDate()
	{
		return grDate;
	}

	public int getPurchaseId()
	{
		return purchaseId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getNoOfCases()
	{
		return noOfCases;
	}

	public String getDeliveryTerms()
	{
		return deliveryTerms;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public String getPaymentTerms()
	{
		return paymentTerms;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public Object getGrNo()
	{
		return grNo;
	}

	public Object getDescription()
	{
		return description;
	}

	public Object getWayFormNo()
	{
		return wayFormNo;
	}

	public String getUserName()
	{
		return userName;
	}

	public Object getDetail()
	{
		return detail;
	}

	public long getItemId()
	{
		return itemId;
	}

	public long getId()
	{
		return id;
	}

	public String getVehicleNumber()
	{
		return vehicleNumber;
	}

	public void setDeliveryDate(Date deliveryDate)
	{
		this.deliveryDate = deliveryDate;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setSmsParams(String[] smsParams)
	{
		this.smsParams = smsParams;
	}

	/**
	 * Stores the given Vector by reference; getVouchers returns that same object.
	 */
	public void setVouchers(Vector vouchers)
	{
		this.vouchers = vouchers;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setVoucherId(Long voucherId)
	{
		this.voucherId = voucherId;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}
	/**
	 * action and text are declared here among the methods, but they are ordinary fields like those
	 * above.
	 */
	private String action;
	private String text;

	public String getAction()
	{
		return action;
	}

	public String getText()
	{
		return text;
	}

	public String getTransporter()
	{
		return transporter;
	}

	public void setTransporter(String transporter)
	{
		this.transporter = transporter;
	}

	public void setGrNumber(String grNumber)
	{
		this.grNumber = grNumber;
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

	/** The weight as typed on the goods receipt form (004 ScreenNavigator); text that is no number leaves it unset. */
	public void setWeight(String weight)
	{
		// Trims before both the blank test and the parse, because new BigDecimal rejects
		// surrounding spaces: " 12.50 " becomes 12.50, while "" or "   " gives null without
		// reaching the constructor.
		try {
			this.weight = weight == null || weight.trim().isEmpty() ? null : new java.math.BigDecimal(weight.trim());
		} catch (NumberFormatException e) {
			// Text that is not a number, such as "12kg", clears the field to null instead of
			// keeping an earlier weight.
			this.weight = null;
		}
	}

	public void setWeight(java.math.BigDecimal weight)
	{
		this.weight = weight;
	}

	public String getOldName()
	{
		return oldName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setDeliveryTerms(String deliveryTerms)
	{
		this.deliveryTerms = deliveryTerms;
	}

	public void setPaymentTerms(String paymentTerms)
	{
		this.paymentTerms = paymentTerms;
	}

	public void setGrossWeight(java.math.BigDecimal grossWeight)
	{
		this.grossWeight = grossWeight;
	}

	public void setCommissionBalance(java.math.BigDecimal commissionBalance)
	{
		this.commissionBalance = commissionBalance;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setAccountId(int accountId)
	{
		this.accountId = accountId;
	}

	public void setGrNo(Object grNo)
	{
		this.grNo = grNo;
	}

	public void setGrDate(Object grDate)
	{
		this.grDate = grDate;
	}

	public void setNoOfCases(Object noOfCases)
	{
		this.noOfCases = noOfCases;
	}

	/* The GR transport form's entries (004 GoodsInformationDialog). */
	public void setDeliveryModeId(int deliveryModeId)
	{
		this.deliveryModeId = deliveryModeId;
	}

	public void setWayFormNo(Object wayFormNo)
	{
		this.wayFormNo = wayFormNo;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount)
	{
		this.invoiceAmount = invoiceAmount;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setCityId(int cityId)
	{
		this.cityId = cityId;
	}

	public void setInvoiceDate(Object invoiceDate)
	{
		this.invoiceDate = invoiceDate;
	}

	public void setInvoiceNo(Object invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setRemarks(Object remarks)
	{
		this.remarks = remarks;
	}

	public void setCaseCount(Object caseCount)
	{
		this.caseCount = caseCount;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setDestination(Object destination)
	{
		this.destination = destination;
	}

	public void setSalePerson(Object salePerson)
	{
		this.salePerson = salePerson;
	}

	public void setGriNo(Object griNo)
	{
		this.griNo = griNo;
	}

	public void setHo_id(long ho_id)
	{
		this.ho_id = ho_id;
	}

	/** Whether this is a change of a kept GR (the report's Modify). */
	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	/** = the request type (DMode_SINGLE, Multi_DMode), which SaleInvoiceTable reads as the answer's mode. */
	public Object getMode()
	{
		// Returns the requestType field itself, so getMode reads whatever setRequestType last
		// stored, or null.
		return requestType;
	}

	public int getVoucherId()
	{
		// Unboxes to an int: null gives 0, 42L gives 42, and a value past the int range wraps
		// around, so 4294967297L gives 1.
		return voucherId != null ? voucherId.intValue() : 0;
	}

	public Vector getVouchers()
	{
		// Returns the stored Vector itself, so changes made through it alter this message.
		return vouchers;
	}
}
