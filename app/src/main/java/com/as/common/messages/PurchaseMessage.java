/*
 * The agency sale's purchase voucher, built on InvoiceDocument. It holds supplier and customer
 * ids, invoice and challan numbers, line and adjustment Vectors, two tax slots with amounts,
 * round-off and total, sale-person details and other details. Values pass through setters and
 * getters unchanged, and total is not worked out here from the taxable amount, taxes and
 * round-off. Sale-person details exist from construction, while other details are made on first
 * read by getDetails.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * PurchaseMessage: plain data carried to and from the server, with the fields its callers set and read. The agency
 * sale's purchase is the InvoiceDocument its Other Details dialog fills (AgencySalePanel.getOtherDetails("purchase")).
 */
public class PurchaseMessage extends InvoiceDocument
{
	private long supplierId;
	private long customerId;
	private String remarks;

	private static final long serialVersionUID = 1L;

	/**
	 * No getter in this class reads type, notes, roundOff or the two tax rates; they are only set.
	 */
	private int type;
	private Vector lines;
	private Vector adjustments;
	private String invoiceNo;
	private String challanNo;
	private String notes;
	private Object tax1LedgerId;
	/**
	 * Typed java.util.Date, so a java.sql.Date, being a subclass, is accepted too.
	 */
	private java.util.Date supplierDate;
	private Object tax2LedgerId;
	/**
	 * Created with the message, so getSalePersonDetails returns an object on a new message unless
	 * setSalePersonDetails(null) was called.
	 */
	private SalePersonDetails salePersonDetails = new SalePersonDetails();
	private BigDecimal total;
	/**
	 * Kept apart from total; nothing here adds the round-off into it.
	 */
	private BigDecimal roundOff;
	private Object tax1Rate;
	private Object tax2Rate;
	private BigDecimal tax1Amount;
	private BigDecimal tax2Amount;
	private BigDecimal taxableAmount;
	/**
	 * Left null until getDetails first runs, so a message whose details are never asked for
	 * carries none.
	 */
	private OtherDetails details;

	public Object getTax1LedgerId()
	{
		return tax1LedgerId;
	}

	public java.util.Date getSupplierDate()
	{
		return supplierDate;
	}

	public Object getTax2LedgerId()
	{
		return tax2LedgerId;
	}

	public SalePersonDetails getSalePersonDetails()
	{
		return salePersonDetails;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public Vector getAdjustments()
	{
		return adjustments;
	}

	public Vector getLines()
	{
		return lines;
	}

	public String getChallanNo()
	{
		return challanNo;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setLines(Vector lines)
	{
		this.lines = lines;
	}

	public void setAdjustments(Vector adjustments)
	{
		this.adjustments = adjustments;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setChallanNo(String challanNo)
	{
		this.challanNo = challanNo;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public void setTotal(BigDecimal total)
	{
		this.total = total;
	}

	public void setRoundOff(BigDecimal roundOff)
	{
		this.roundOff = roundOff;
	}

	public void setTax1LedgerId(Object tax1LedgerId)
	{
		this.tax1LedgerId = tax1LedgerId;
	}

	public void setTax1Rate(Object tax1Rate)
	{
		this.tax1Rate = tax1Rate;
	}

	public void setTax2LedgerId(Object tax2LedgerId)
	{
		this.tax2LedgerId = tax2LedgerId;
	}

	public void setTax2Rate(Object tax2Rate)
	{
		this.tax2Rate = tax2Rate;
	}

	public void setTax1Amount(BigDecimal tax1Amount)
	{
		this.tax1Amount = tax1Amount;
	}

	public void setTax2Amount(BigDecimal tax2Amount)
	{
		this.tax2Amount = tax2Amount;
	}

	public void setTaxableAmount(BigDecimal taxableAmount)
	{
		this.taxableAmount = taxableAmount;
	}

	/** Delivery, transport and destination of the voucher. */
	public OtherDetails getDetails()
	{
		// When the field is null, whether new, set to null or received null, this creates and
		// stores an OtherDetails. So getDetails never returns null, and edits to the returned
		// object stay on this message.
		if (details == null) {
			details = new OtherDetails();
		}
		return details;
	}

	public void setDetails(OtherDetails details)
	{
		this.details = details;
	}

	public long getSupplierId()
	{
		return supplierId;
	}

	public void setSupplierId(long supplierId)
	{
		this.supplierId = supplierId;
	}

	public BigDecimal getTax1Amount()
	{
		return tax1Amount;
	}

	public BigDecimal getTax2Amount()
	{
		return tax2Amount;
	}

	public BigDecimal getTaxableAmount()
	{
		return taxableAmount;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public long getCustomerId()
	{
		return customerId;
	}

	public void setCustomerId(long customerId)
	{
		this.customerId = customerId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setSupplierDate(java.util.Date supplierDate)
	{
		this.supplierDate = supplierDate;
	}

	public void setSalePersonDetails(SalePersonDetails salePersonDetails)
	{
		this.salePersonDetails = salePersonDetails;
	}
}
