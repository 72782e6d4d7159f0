package com.as.common.messages;

import com.as.common.EntryType;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/** Sale: plain data carried to and from the server, with the fields its callers set and read. */
public class Sale implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private BigDecimal tax1Total;
	private BigDecimal tax2Total;
	private BigDecimal netTotal;
	private int tax2Id;
	private long agentId;
	private Vector items;
	private long salesAccountId;
	private int taxType;
	private String shipToAddress;
	private EntryType entryType;
	private Object billingName;
	private Object billingAddress;
	private long challanId;
	private Object invoiceTime;
	private BigDecimal taxAmount;
	private Object time;
	private OtherDetails dispatchDetails;
	private BigDecimal grandTotal;
	private String challanNo;
	private BigDecimal totalAmount;
	private java.util.Date invoiceDate;
	private int tax1Id;
	private BigDecimal taxableAmount;
	private BigDecimal discount;
	private long partyId;
	private Object remarks;
	private Object invoiceNumber;
	private Object date;
	private Object shipTo;
	private Object creditDays;
	private Object orderNo;
	private Object number;
	private BigDecimal totalQuantity;
	private BigDecimal exciseAmount;
	private long saleAccountId;
	private Vector lines;
	private Object nodeName;
	private Object nodeId;
	private Object saleDate;
	private Object returnType;

	public int getTax2Id()
	{
		return tax2Id;
	}

	public long getAgentId()
	{
		return agentId;
	}

	public Vector getItems()
	{
		return items;
	}

	public long getSalesAccountId()
	{
		return salesAccountId;
	}

	public int getTaxType()
	{
		return taxType;
	}

	public String getShipToAddress()
	{
		return shipToAddress;
	}

	public EntryType getEntryType()
	{
		return entryType;
	}

	public Object getBillingName()
	{
		return billingName;
	}

	public Object getBillingAddress()
	{
		return billingAddress;
	}

	public long getChallanId()
	{
		return challanId;
	}

	public Object getInvoiceTime()
	{
		return invoiceTime;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public Object getTime()
	{
		return time;
	}

	public OtherDetails getDispatchDetails()
	{
		return dispatchDetails;
	}

	public BigDecimal getGrandTotal()
	{
		return grandTotal;
	}

	public String getChallanNo()
	{
		return challanNo;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public java.util.Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public int getTax1Id()
	{
		return tax1Id;
	}

	public BigDecimal getTaxableAmount()
	{
		return taxableAmount;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public Object getInvoiceNumber()
	{
		return invoiceNumber;
	}

	public Object getDate()
	{
		return date;
	}

	public Object getShipTo()
	{
		return shipTo;
	}

	public Object getCreditDays()
	{
		return creditDays;
	}

	public Object getOrderNo()
	{
		return orderNo;
	}

	public Object getNumber()
	{
		return number;
	}

	public BigDecimal getTotalQuantity()
	{
		return totalQuantity;
	}

	public BigDecimal getExciseAmount()
	{
		return exciseAmount;
	}

	public long getSaleAccountId()
	{
		return saleAccountId;
	}

	public Vector getLines()
	{
		return lines;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setTax1Total(BigDecimal tax1Total)
	{
		this.tax1Total = tax1Total;
	}

	public void setTax2Total(BigDecimal tax2Total)
	{
		this.tax2Total = tax2Total;
	}

	public void setNetTotal(BigDecimal netTotal)
	{
		this.netTotal = netTotal;
	}

	public void setNodeName(Object nodeName)
	{
		this.nodeName = nodeName;
	}

	public void setNodeId(Object nodeId)
	{
		this.nodeId = nodeId;
	}

	public void setSaleDate(Object saleDate)
	{
		this.saleDate = saleDate;
	}

	public void setReturnType(Object returnType)
	{
		this.returnType = returnType;
	}
}
