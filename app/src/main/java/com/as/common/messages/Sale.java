/*
 * Extends SaleInvoice with the printed-bill details of a sale: party, totals, ship-to and billing
 * data, voucher, godown, salesman and transport, plus customer references. The class only stores
 * values and computes nothing; every total is taken as passed. The party details object exists
 * from construction and has no setter, so callers fill that one object in place. The two
 * setNetTotal overloads write the same field, so whichever runs last wins.
 */
package com.as.common.messages;

import com.as.common.EntryType;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/** Sale: the sale invoice (SaleInvoice) as 032's InvoicePrinter names it; its printed lines are getLines (SaleLine rows). */
public class Sale extends SaleInvoice implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Set-only here; the tax totals are not checked against the lines or the net total.
	 */
	private BigDecimal tax1Total;
	private BigDecimal tax2Total;
	private BigDecimal netTotal;
	private long salesAccountId;
	private int taxType;
	private String shipToAddress;
	private EntryType entryType;
	private Object billingName;
	private Object billingAddress;
	private long challanId;
	private Object invoiceTime;
	private Object invoiceNumber;
	private Object shipTo;
	private BigDecimal totalQuantity;
	/**
	 * Separate from salesAccountId; neither getter reads the other field, so the two can hold
	 * different ids.
	 */
	private long saleAccountId;
	private Object nodeName;
	private Object nodeId;
	private Object saleDate;
	private Object returnType;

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

	public Object getInvoiceNumber()
	{
		return invoiceNumber;
	}

	public Object getShipTo()
	{
		return shipTo;
	}

	public BigDecimal getTotalQuantity()
	{
		return totalQuantity;
	}

	public long getSaleAccountId()
	{
		return saleAccountId;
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

	/**
	 * Created with the sale, so getPartyDetails never returns null; with no setter, this same
	 * object is the one callers fill and read.
	 */
	private LedgerAccount partyDetails = new LedgerAccount();
	private long voucherId;
	private String voucherNo;
	private String godownName;
	private String narration;
	private String printType;
	private long salesmanId;
	private long transportId;

	/** The billed party's name, address, city and phone. */
	public LedgerAccount getPartyDetails()
	{
		return partyDetails;
	}

	/**
	 * For whole-number totals, BigDecimal.valueOf(1250) gives 1250 with scale 0, so equals against
	 * a value of 1250.00 is false even though compareTo returns 0.
	 */
	public void setNetTotal(long netTotal)
	{
		this.netTotal = BigDecimal.valueOf(netTotal);
	}

	public void setVoucherId(long voucherId)
	{
		this.voucherId = voucherId;
	}

	public void setVoucherNo(String voucherNo)
	{
		this.voucherNo = voucherNo;
	}

	public void setGodownName(String godownName)
	{
		this.godownName = godownName;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public void setPrintType(String printType)
	{
		this.printType = printType;
	}

	public void setSalesmanId(long salesmanId)
	{
		this.salesmanId = salesmanId;
	}

	public void setTransportId(long transportId)
	{
		this.transportId = transportId;
	}

	/**
	 * Null until setCustomerRefs is called; the getter returns the same vector, so a caller's
	 * edits change the sale's references.
	 */
	private Vector<String> customerRefs;

	/** The customers' references on the bill (036 InvoicePrinter prints them joined by "#"). */
	public Vector<String> getCustomerRefs()
	{
		return customerRefs;
	}

	public void setCustomerRefs(Vector<String> customerRefs)
	{
		this.customerRefs = customerRefs;
	}
}
