/*
 * Carries an invoice request or reply for sales: listing filters (date range, branch, ledger,
 * offset and limit), the selected invoice's header, totals and line items, and a command with its
 * data Vector and invoiceData. Every method only stores or returns a field, and some fields have
 * only a getter or only a setter. The class extends Message and also declares the
 * PendingOrdersResponse interface, so it can be passed wherever that type is expected.
 */
package com.as.common.messages;

import com.as.common.InvoiceRecord;
import com.as.common.Message;
import java.util.Vector;

/** InvoiceRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceRequest extends Message implements PendingOrdersResponse
{
	private static final long serialVersionUID = 1L;

	/**
	 * fromDate and toDate bound a listing; nothing here checks that fromDate is not after toDate
	 * or that either date is non-null.
	 */
	private java.sql.Date fromDate;
	private java.sql.Date toDate;
	private String action;
	private long branchId;
	private long ledgerId;
	/**
	 * offset is a primitive long starting at 0, while limit is an Object that stays null until
	 * set, so by default a receiver paging results sees offset 0 and no limit.
	 */
	private long offset;
	private Object limit;
	private String brokerName;
	private Vector items;
	private long tax2Id;
	private long agentId;
	private Object billNo;
	private String partyName;
	private Object billType;
	private long salePointId;
	private Object seriesId;
	private long brokerId;
	/**
	 * A primitive boolean read through isReturn, so it is false unless set; returnNo and
	 * returnTitle are separate strings and do not depend on it.
	 */
	private boolean returnFlag;
	private Object requestType;
	private SaleInvoice despatchInfo;
	private Transport despatchMode;
	private Object taxAmount;
	private int billKind;
	private Object billId;
	private java.math.BigDecimal grandTotal;
	private Object challanNo;
	private Object totalAmount;
	private java.util.Date invoiceDate;
	private String returnTitle;
	private long tax1Id;
	private String returnNo;
	private String suffix;
	private java.sql.Date date;
	private long partyId;
	private String remarks;
	private Object discount;
	private Object invoiceNumber;
	private java.math.BigDecimal netAmount;
	/**
	 * billNo, invoiceNumber, invoiceNo, number and orderNo are separate Object fields with no link
	 * between them, so a caller must read the one its sender filled and cast it.
	 */
	private Object number;
	private Object orderNo;
	private Object invoiceNo;
	private Object printTypeId;
	private Object exciseAmount;
	private Object printFormatId;
	private Vector data;
	private Object invoiceData;
	private String command;
	private Object oldName;
	private Object userName;
	/**
	 * The whole InvoiceRecord is set by reference, and this class declares no getter for it, so it
	 * reaches only the receiver of the serialized message.
	 */
	private InvoiceRecord invoice;

	/**
	 * The tax ids here are primitive longs, unlike the nullable Long tax ids of InvoiceMessage, so
	 * an absent tax reads as 0.
	 */
	public long getTax2Id()
	{
		return tax2Id;
	}

	/**
	 * The raw items Vector is returned as a Vector of com.as.common.InvoiceItem, which is a
	 * different class from the InvoiceItem in this package. Because setItems accepts any raw
	 * Vector, a wrong element type fails only when a caller reads an element as that class, with a
	 * ClassCastException.
	 */
	public Vector<com.as.common.InvoiceItem> getItems()
	{
		return items;
	}

	public long getAgentId()
	{
		return agentId;
	}

	public Object getBillNo()
	{
		return billNo;
	}

	public String getPartyName()
	{
		return partyName;
	}

	public Object getBillType()
	{
		return billType;
	}

	public long getSalePointId()
	{
		return salePointId;
	}

	public Object getSeriesId()
	{
		return seriesId;
	}

	public long getBrokerId()
	{
		return brokerId;
	}

	public boolean isReturn()
	{
		return returnFlag;
	}

	public Object getRequestType()
	{
		return requestType;
	}

	public SaleInvoice getDespatchInfo()
	{
		return despatchInfo;
	}

	public Transport getDespatchMode()
	{
		return despatchMode;
	}

	public Object getTaxAmount()
	{
		return taxAmount;
	}

	public int getBillKind()
	{
		return billKind;
	}

	public Object getBillId()
	{
		return billId;
	}

	public java.math.BigDecimal getGrandTotal()
	{
		return grandTotal;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public Object getTotalAmount()
	{
		return totalAmount;
	}

	public java.util.Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public String getReturnTitle()
	{
		return returnTitle;
	}

	public long getTax1Id()
	{
		return tax1Id;
	}

	public String getReturnNo()
	{
		return returnNo;
	}

	public String getSuffix()
	{
		return suffix;
	}

	public java.sql.Date getDate()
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

	public Object getDiscount()
	{
		return discount;
	}

	public Object getInvoiceNumber()
	{
		return invoiceNumber;
	}

	public java.math.BigDecimal getNetAmount()
	{
		return netAmount;
	}

	public Object getNumber()
	{
		return number;
	}

	public Object getOrderNo()
	{
		return orderNo;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public Object getPrintTypeId()
	{
		return printTypeId;
	}

	public Object getExciseAmount()
	{
		return exciseAmount;
	}

	public Object getPrintFormatId()
	{
		return printFormatId;
	}

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(java.sql.Date toDate)
	{
		this.toDate = toDate;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setOffset(long offset)
	{
		this.offset = offset;
	}

	public void setLimit(Object limit)
	{
		this.limit = limit;
	}

	public void setBrokerName(String brokerName)
	{
		this.brokerName = brokerName;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setData(Vector data)
	{
		this.data = data;
	}

	public void setInvoiceData(Object invoiceData)
	{
		this.invoiceData = invoiceData;
	}

	/**
	 * command, data and invoiceData are set independently; nothing here ties a command to what
	 * data or invoiceData holds.
	 */
	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setUserName(Object userName)
	{
		this.userName = userName;
	}

	public void setBillNo(Object billNo)
	{
		this.billNo = billNo;
	}

	public void setInvoice(InvoiceRecord invoice)
	{
		this.invoice = invoice;
	}

	public void setPartyName(String partyName)
	{
		this.partyName = partyName;
	}

	/** The despatch reference of the invoice (copied from its despatch details for printing). */
	private String reference;

	public String getReference()
	{
		return reference;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	/* Read by SalesTopComponent.setAvblOrdersDetails (the Convert_Invoice reply). */
	public Vector getData()
	{
		return data;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}

	public String getCommand()
	{
		return command;
	}

	public Object getInvoiceData()
	{
		return invoiceData;
	}
}
