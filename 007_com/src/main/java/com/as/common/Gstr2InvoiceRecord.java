package com.as.common;

import java.math.BigDecimal;

/** Gstr2InvoiceRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class Gstr2InvoiceRecord extends Message
{
	private static final long serialVersionUID = 1L;

	private String ctin;
	private String userName;
	private String invoiceNumber;
	private String invoiceDate;
	private BigDecimal totalAmount;
	private String status;
	private long ho_id;
	private long ledgerId;
	private Object supplyState;
	private Object itemName;
	private Object placeOfSupply;
	private BigDecimal taxableValue;
	private BigDecimal cgst;
	private Object partyName;
	private int stateId;
	private BigDecimal cess;
	private BigDecimal cessAmount;
	private Object partyState;
	private BigDecimal taxAmount;
	private String oldName;
	private Object flag_id;
	private Object branchState;
	private BigDecimal igst;
	private long taxRate;
	private BigDecimal quantity;
	private int bookId;
	private int d;
	private int i;
	private Object e;
	private Object p;
	private int l;
	private Object c;
	private Object h;
	private BigDecimal a;
	private String v;
	private Object x;
	private long w;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public Object getSupplyState()
	{
		return supplyState;
	}

	public Object getItemName()
	{
		return itemName;
	}

	public Object getPlaceOfSupply()
	{
		return placeOfSupply;
	}

	public BigDecimal getTaxableValue()
	{
		return taxableValue;
	}

	public BigDecimal getCgst()
	{
		return cgst;
	}

	public Object getPartyName()
	{
		return partyName;
	}

	public int getStateId()
	{
		return stateId;
	}

	public BigDecimal getCess()
	{
		return cess;
	}

	public BigDecimal getCessAmount()
	{
		return cessAmount;
	}

	public String getUserName()
	{
		return userName;
	}

	public Object getPartyState()
	{
		return partyState;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public String getOldName()
	{
		return oldName;
	}

	public String getCtin()
	{
		return ctin;
	}

	public Object getFlag_id()
	{
		return flag_id;
	}

	public Object getBranchState()
	{
		return branchState;
	}

	public BigDecimal getIgst()
	{
		return igst;
	}

	public int d()
	{
		return d;
	}

	public int i()
	{
		return i;
	}

	public Object e()
	{
		return e;
	}

	public Object p()
	{
		return p;
	}

	public int l()
	{
		return l;
	}

	public Object c()
	{
		return c;
	}

	public Object h()
	{
		return h;
	}

	public BigDecimal a()
	{
		return a;
	}

	public String v()
	{
		return v;
	}

	public Object x()
	{
		return x;
	}

	public long w()
	{
		return w;
	}

	public void setCtin(String ctin)
	{
		this.ctin = ctin;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setInvoiceNumber(String invoiceNumber)
	{
		this.invoiceNumber = invoiceNumber;
	}

	public void setInvoiceDate(String invoiceDate)
	{
		this.invoiceDate = invoiceDate;
	}

	public void setTotalAmount(BigDecimal totalAmount)
	{
		this.totalAmount = totalAmount;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setHo_id(long ho_id)
	{
		this.ho_id = ho_id;
	}

	public void setTaxRate(long taxRate)
	{
		this.taxRate = taxRate;
	}

	public void setIgst(BigDecimal igst)
	{
		this.igst = igst;
	}

	public void setCgst(BigDecimal cgst)
	{
		this.cgst = cgst;
	}

	public void setTaxableValue(BigDecimal taxableValue)
	{
		this.taxableValue = taxableValue;
	}

	public void setCess(BigDecimal cess)
	{
		this.cess = cess;
	}

	public String getInvoiceNumber()
	{
		return invoiceNumber;
	}

	public String getInvoiceDate()
	{
		return invoiceDate;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public int getBookId()
	{
		return bookId;
	}
}
