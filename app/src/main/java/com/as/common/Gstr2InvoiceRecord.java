package com.as.common;

import java.math.BigDecimal;

/**
 * A GST return row (004 Gstr2ReportController, Gstr2ValidationPanel, Gstr2ReconciliationPanel,
 * UploadReturnDialog): an InvoiceRecord, which 014's Gstr2Exporter exports and the GST rules of
 * TaxCalculator read, plus what the GSTR-2 report and the portal comparison add: the supplier's
 * GSTIN and trade name, the invoice number and total, the portal's split of the tax, the cess
 * amount, the book, the upload state, the original invoice number of a note and the voucher id the
 * report groups a voucher's lines by. Ledger, state, item, voucher type, rate id, dates, taxable
 * value, tax, quantity and return section are the InvoiceRecord's.
 */
public class Gstr2InvoiceRecord extends InvoiceRecord
{
	private static final long serialVersionUID = 1L;

	private String ctin;
	private String userName;
	private String invoiceNumber;
	private BigDecimal totalAmount;
	private String status;
	private Object supplyState;
	private Object itemName;
	private Object placeOfSupply;
	private BigDecimal cgst;
	private Object partyName;
	private BigDecimal cess;
	private BigDecimal cessAmount;
	private Object partyState;
	private Object branchState;
	private BigDecimal igst;
	private long taxRate;
	private int bookId;
	private int uploadId;
	private Object originalInvoiceNo;
	private Object voucherId;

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

	@Override
	public void setPlaceOfSupply(String placeOfSupply)
	{
		this.placeOfSupply = placeOfSupply;
	}

	public BigDecimal getCgst()
	{
		return cgst;
	}

	public Object getPartyName()
	{
		return partyName;
	}

	public BigDecimal getCess()
	{
		return cess;
	}

	public BigDecimal getCessAmount()
	{
		return cessAmount;
	}

	public void setCessAmount(BigDecimal cessAmount)
	{
		this.cessAmount = cessAmount;
	}

	public String getUserName()
	{
		return userName;
	}

	public Object getPartyState()
	{
		return partyState;
	}

	public String getCtin()
	{
		return ctin;
	}

	public Object getBranchState()
	{
		return branchState;
	}

	public BigDecimal getIgst()
	{
		return igst;
	}

	/** > 0 once the row has been uploaded to the portal (the report's "Invoice Uploaded" colour). */
	public int getUploadId()
	{
		return uploadId;
	}

	/** The invoice a credit/debit note row refers to (null for a plain invoice). */
	public Object getOriginalInvoiceNo()
	{
		return originalInvoiceNo;
	}

	/** The voucher the row is a line of (the report keys a voucher's lines by voucher id and type). */
	public Object getVoucherId()
	{
		return voucherId;
	}

	/** = getTaxRateId: the tax master of the row. */
	public int getRateId()
	{
		return getTaxRateId();
	}

	public void setCtin(String ctin)
	{
		this.ctin = ctin;
	}

	@Override
	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setInvoiceNumber(String invoiceNumber)
	{
		this.invoiceNumber = invoiceNumber;
	}

	/** The date as text (the portal's invoice date as AppHelper.formatDate writes it): kept as the record's invoice date. */
	public void setInvoiceDate(String invoiceDate)
	{
		java.util.Date date = invoiceDate == null ? null : com.as.common.utils.AppHelper.parseDate(invoiceDate);
		setInvoiceDate(date == null ? null : com.as.common.utils.AppHelper.toSqlDate(date));
	}

	public void setTotalAmount(BigDecimal totalAmount)
	{
		this.totalAmount = totalAmount;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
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

	public void setCess(BigDecimal cess)
	{
		this.cess = cess;
	}

	public String getInvoiceNumber()
	{
		return invoiceNumber;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public int getBookId()
	{
		return bookId;
	}
}
