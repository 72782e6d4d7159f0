/*
 * Carries one challan between a client form and the server: header ids, party, tax and transport
 * references, amounts, item lines in a Vector, and two OtherDetails objects. Callers fill it
 * through setters before sending, and a reply such as ChallanResponse is read through the getters.
 * Many fields have a setter but no getter in this class. Several ids take both int and long
 * setters, and the long ones narrow to int. The two details objects are non-null on a newly built
 * instance, and initialize restores them when a received copy has them null.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/** ChallanMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ChallanMessage extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * Written by both setChallanId overloads, but no getter here reads it; getId returns the
	 * separate long id field instead.
	 */
	private int challanId;
	private String challanNo;
	private int orderId;
	private int invoiceId;
	private long processId;
	private int supplierId;
	private int customerId;
	private int employeeId;
	/**
	 * Holds the reference passed to setItems, with no copy, so later changes to the caller's
	 * Vector are seen here.
	 */
	private Vector items;
	private int transportId;
	private int taxId;
	private int branchId;
	private String narration;
	private Object reference;
	private Object vehicleNo;
	/**
	 * Separate from issueEntry: setIssue and setIssueEntry write different fields, and neither
	 * field has a getter in this class.
	 */
	private boolean issue;
	private String challanType;
	private String entryType;
	private int receiptId;
	private Date date;
	private long voucherId;
	private long agentId;
	private long purposeId;
	private long transporterId;
	private long brokerId;
	private long consigneeId;
	private long departmentId;
	private long projectId;
	private String issueChallanNo;
	private String receiptChallanNo;
	private Object notes;
	private String direction;
	private boolean issueEntry;
	private String voucherType;
	private long jobId;
	/**
	 * isModifyRequest can read this flag, while modifyId, the id it pairs with, can only be set.
	 */
	private boolean modifyRequest;
	private long modifyId;
	private String orderNo;
	private long contactPersonId;
	private long creditDays;
	private String remarks;
	private boolean inward;
	private String inwardNo;
	private BigDecimal totalAmount;
	private long tax1Id;
	private long tax2Id;
	private boolean entryComplete;
	private long ledgerId;
	/**
	 * Created eagerly so a freshly constructed message returns non-null details; the field can
	 * still become null through setExtraDetails or deserialization.
	 */
	private OtherDetails extraDetails = new OtherDetails();
	private BigDecimal tax1Amount;
	private BigDecimal grossWeight;
	private OtherDetails deliveryDetails = new OtherDetails();
	private BigDecimal discount;
	private BigDecimal tax2Amount;
	private long id;
	private BigDecimal grandTotal;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	/** Gives a challan read without them (an older reply) empty other and delivery details (ChallanEntryPanel before loading one). */
	public void initialize()
	{
		// Java deserialization does not run this class's field initializers, so a stream without
		// these fields leaves them null. Only a null slot is filled; an existing details object,
		// even an edited one, is kept, and a second call changes nothing.
		if (extraDetails == null)
		{
			extraDetails = new OtherDetails();
		}
		if (deliveryDetails == null)
		{
			deliveryDetails = new OtherDetails();
		}
	}

	public long getTax2Id()
	{
		return tax2Id;
	}

	public long getContactPersonId()
	{
		return contactPersonId;
	}

	public Vector getItems()
	{
		return items;
	}

	public long getAgentId()
	{
		return agentId;
	}

	public Object getNotes()
	{
		return notes;
	}

	public OtherDetails getExtraDetails()
	{
		return extraDetails;
	}

	public BigDecimal getTax1Amount()
	{
		return tax1Amount;
	}

	public BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public String getInwardNo()
	{
		return inwardNo;
	}

	public String getChallanNo()
	{
		return challanNo;
	}

	/** The other details (gross weight, transport ...) and the delivery details (mode, destination, terms) the other details dialog edits; a new challan starts with empty ones. */
	public void setExtraDetails(OtherDetails extraDetails)
	{
		// Stores the reference as given; passing null makes getExtraDetails return null until
		// initialize runs again.
		this.extraDetails = extraDetails;
	}

	public void setDeliveryDetails(OtherDetails deliveryDetails)
	{
		this.deliveryDetails = deliveryDetails;
	}

	public OtherDetails getDeliveryDetails()
	{
		return deliveryDetails;
	}

	public boolean isInward()
	{
		return inward;
	}

	public long getTax1Id()
	{
		return tax1Id;
	}

	public Date getDate()
	{
		return date;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public String getOrderNo()
	{
		return orderNo;
	}

	public long getCreditDays()
	{
		return creditDays;
	}

	public BigDecimal getTax2Amount()
	{
		return tax2Amount;
	}

	public long getPurposeId()
	{
		return purposeId;
	}

	/**
	 * Returns the long id field, which no method here sets; setChallanId writes the separate int
	 * challanId.
	 */
	public long getId()
	{
		return id;
	}

	public void setChallanId(int challanId)
	{
		this.challanId = challanId;
	}

	/** The id given as long (004 challan form). */
	public void setChallanId(long challanId)
	{
		// The (int) cast keeps only the low 32 bits: values up to 2147483647 pass unchanged, while
		// 5000000000L is stored as 705032704.
		this.challanId = (int) challanId;
	}

	/** A numbered challan (003 store issue sends 0: no number yet). */
	public void setChallanNo(int challanNo)
	{
		// Stored as text through String.valueOf, so 42 becomes "42" and 0 becomes "0"; after this
		// call challanNo is never null.
		this.challanNo = String.valueOf(challanNo);
	}

	public void setChallanNo(String challanNo)
	{
		this.challanNo = challanNo;
	}

	public void setOrderId(int orderId)
	{
		this.orderId = orderId;
	}

	/** The id given as long (004 stock issue form). */
	public void setOrderId(long orderId)
	{
		// Narrowed to int in the same way as the long challan id setter, so the upper 32 bits of
		// the order id are dropped.
		this.orderId = (int) orderId;
	}

	public void setInvoiceId(int invoiceId)
	{
		this.invoiceId = invoiceId;
	}

	/** The id given as long (004 stock issue form). */
	public void setInvoiceId(long invoiceId)
	{
		this.invoiceId = (int) invoiceId;
	}

	public void setProcessId(long processId)
	{
		this.processId = processId;
	}

	public void setSupplierId(int supplierId)
	{
		this.supplierId = supplierId;
	}

	public void setCustomerId(int customerId)
	{
		this.customerId = customerId;
	}

	public void setEmployeeId(int employeeId)
	{
		this.employeeId = employeeId;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setTransportId(int transportId)
	{
		this.transportId = transportId;
	}

	public void setTaxId(int taxId)
	{
		this.taxId = taxId;
	}

	public void setBranchId(int branchId)
	{
		this.branchId = branchId;
	}

	/** The id given as long (004 stock issue form). */
	public void setBranchId(long branchId)
	{
		// Narrowed to int like the other long id setters.
		this.branchId = (int) branchId;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public void setReference(Object reference)
	{
		this.reference = reference;
	}

	public void setVehicleNo(Object vehicleNo)
	{
		this.vehicleNo = vehicleNo;
	}

	public void setIssue(boolean issue)
	{
		this.issue = issue;
	}

	public String getChallanType()
	{
		return challanType;
	}

	public int getReceiptId()
	{
		return receiptId;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public void setChallanType(String challanType)
	{
		this.challanType = challanType;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setReceiptId(int receiptId)
	{
		this.receiptId = receiptId;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setVoucherId(long voucherId)
	{
		this.voucherId = voucherId;
	}

	public void setAgentId(long agentId)
	{
		this.agentId = agentId;
	}

	public void setPurposeId(long purposeId)
	{
		this.purposeId = purposeId;
	}

	public void setTransporterId(long transporterId)
	{
		this.transporterId = transporterId;
	}

	public void setBrokerId(long brokerId)
	{
		this.brokerId = brokerId;
	}

	public void setConsigneeId(long consigneeId)
	{
		this.consigneeId = consigneeId;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setProjectId(long projectId)
	{
		this.projectId = projectId;
	}

	public void setIssueChallanNo(String issueChallanNo)
	{
		this.issueChallanNo = issueChallanNo;
	}

	public void setReceiptChallanNo(String receiptChallanNo)
	{
		this.receiptChallanNo = receiptChallanNo;
	}

	public void setNotes(Object notes)
	{
		this.notes = notes;
	}

	public void setDirection(String direction)
	{
		this.direction = direction;
	}

	public void setIssueEntry(boolean issueEntry)
	{
		this.issueEntry = issueEntry;
	}

	public void setVoucherType(String voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setJobId(long jobId)
	{
		this.jobId = jobId;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setModifyId(long modifyId)
	{
		this.modifyId = modifyId;
	}

	public void setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
	}

	public void setContactPersonId(long contactPersonId)
	{
		this.contactPersonId = contactPersonId;
	}

	public void setCreditDays(long creditDays)
	{
		this.creditDays = creditDays;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setInward(boolean inward)
	{
		this.inward = inward;
	}

	public void setInwardNo(String inwardNo)
	{
		this.inwardNo = inwardNo;
	}

	/**
	 * Total, discount, both tax amounts and grandTotal are each stored as given and may be null;
	 * nothing here computes grandTotal from the other parts.
	 */
	public void setTotalAmount(BigDecimal totalAmount)
	{
		this.totalAmount = totalAmount;
	}

	public void setTax1Id(long tax1Id)
	{
		this.tax1Id = tax1Id;
	}

	public void setTax2Id(long tax2Id)
	{
		this.tax2Id = tax2Id;
	}

	public void setEntryComplete(boolean entryComplete)
	{
		this.entryComplete = entryComplete;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public void setTax1Amount(BigDecimal tax1Amount)
	{
		this.tax1Amount = tax1Amount;
	}

	public void setTax2Amount(BigDecimal tax2Amount)
	{
		this.tax2Amount = tax2Amount;
	}

	public void setGrandTotal(BigDecimal grandTotal)
	{
		this.grandTotal = grandTotal;
	}

	/**
	 * A long party id kept apart from the int supplierId and customerId; setting one of them
	 * leaves the others unchanged.
	 */
	private long partyId;

	public long getPartyId()
	{
		return partyId;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}
}
