/*
 * Carries one sale between client and server: invoice number, book, customer and supplier, dates,
 * totals, tax amounts and ledgers, and vectors of lines and adjustments, along with a nested
 * invoice and header. Every accessor is a plain field read or write except two: getAmount falls
 * back to the total, and getAgentId reads the book field. The header and sale-person blocks exist
 * from construction, and other references stay null until set.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/** SaleMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleMessage extends Message
{
	/**
	 * Typed java.util.Date through the import. invoiceDate and date are separate fields, so
	 * setting the invoice date leaves getDate unchanged.
	 */
	private Date invoiceDate;

	private static final long serialVersionUID = 1L;

	private SaleInvoice invoice;
	private Vector visits;
	private boolean duplicateRequest;
	/**
	 * Created with the message, but setSalePersonDetails can replace it, null included.
	 */
	private SalePersonDetails salePersonDetails = new SalePersonDetails();
	/**
	 * A boxed Long, so a message that never had setInvoiceNo called returns null from
	 * getInvoiceNo, not 0, and unboxing that into a long throws NullPointerException. saleNumber,
	 * by contrast, defaults to 0.
	 */
	private Long invoiceNo;
	private int type;
	private Vector lines;
	private Vector adjustments;
	private String notes;
	private String challanNo;
	private BigDecimal freight;
	private String reference;
	/**
	 * Created with the message and with no setter here, so getHeader is non-null on a new message.
	 * Its reference is set on the returned object in place.
	 */
	private SaleHeader header = new SaleHeader();
	private BigDecimal total;
	private Date date;
	private long id;
	private Object bookId;
	/**
	 * saleDate is an Object, kept apart from the typed date fields, so readers must check its
	 * runtime type.
	 */
	private Object saleDate;
	private Object remarks;
	private Object tax1LedgerId;
	private long saleNumber;
	private Object customerId;
	private Object tax2LedgerId;
	private BigDecimal amount;
	private Object creditDays;
	private Object supplierId;
	private BigDecimal adjustmentAmount;
	private BigDecimal roundOff;
	private Object tax1Rate;
	private Object tax2Rate;
	private BigDecimal tax1Amount;
	private BigDecimal tax2Amount;
	private BigDecimal taxableAmount;

	public BigDecimal getFreight()
	{
		return freight;
	}

	public String getReference()
	{
		return reference;
	}

	public SalePersonDetails getSalePersonDetails()
	{
		return salePersonDetails;
	}

	public SaleHeader getHeader()
	{
		return header;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public Vector getLines()
	{
		return lines;
	}

	public Date getDate()
	{
		return date;
	}

	/** The agency sale's voucher book: AgencySaleTopComponent reads its print options, number series and ledger by it. */
	public Object getAgentId()
	{
		// Reads the same field as getBookId, so setBookId changes what both return.
		return bookId;
	}

	public long getId()
	{
		return id;
	}

	public Object getBookId()
	{
		return bookId;
	}

	public Object getSaleDate()
	{
		return saleDate;
	}

	public String getChallanNo()
	{
		return challanNo;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public Object getTax1LedgerId()
	{
		return tax1LedgerId;
	}

	public Long getInvoiceNo()
	{
		return invoiceNo;
	}

	public String getNotes()
	{
		return notes;
	}

	public long getSaleNumber()
	{
		return saleNumber;
	}

	public Object getCustomerId()
	{
		return customerId;
	}

	public Object getTax2LedgerId()
	{
		return tax2LedgerId;
	}

	public Vector getAdjustments()
	{
		return adjustments;
	}

	/** The sale's amount, its total where none is given (AgencySaleTopComponent's last invoice shows it). */
	public BigDecimal getAmount()
	{
		// Worked cases: amount 240.00 with total 250.00 gives 240.00, amount null with total
		// 250.00 gives 250.00, and both null gives null. A zero amount is not null, so 0 is
		// returned rather than the total.
		return amount != null ? amount : total;
	}

	public Object getCreditDays()
	{
		return creditDays;
	}

	public Object getSupplierId()
	{
		return supplierId;
	}

	public void setInvoice(SaleInvoice invoice)
	{
		this.invoice = invoice;
	}

	public void setVisits(Vector visits)
	{
		this.visits = visits;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setSalePersonDetails(SalePersonDetails salePersonDetails)
	{
		this.salePersonDetails = salePersonDetails;
	}

	public void setInvoiceNo(Long invoiceNo)
	{
		this.invoiceNo = invoiceNo;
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

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public void setChallanNo(String challanNo)
	{
		this.challanNo = challanNo;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setAdjustmentAmount(BigDecimal adjustmentAmount)
	{
		this.adjustmentAmount = adjustmentAmount;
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
		// The ledger ids and rates of the two taxes are Object-typed while their amounts are
		// BigDecimal. All are stored exactly as given.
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
	private long saleId;

	public long getSaleId()
	{
		return saleId;
	}

	public Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public void setInvoiceDate(Date invoiceDate)
	{
		this.invoiceDate = invoiceDate;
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

	public void setBookId(Object bookId)
	{
		this.bookId = bookId;
	}

	public void setCreditDays(Object creditDays)
	{
		this.creditDays = creditDays;
	}

	public void setCustomerId(Object customerId)
	{
		this.customerId = customerId;
	}

	public void setSupplierId(Object supplierId)
	{
		this.supplierId = supplierId;
	}

	public void setRemarks(Object remarks)
	{
		this.remarks = remarks;
	}
}
