/*
 * Carries the parameters of a print, report or voucher action as a message: flags (modify,
 * duplicate, deletion, print, confirmed, direct print), identifying strings and ids, dates and
 * item vectors. Callers fill only the setters one request needs, so any field left unset reads as
 * null, 0 or false. Dates come in two kinds: java.util.Date for printDate and changedDate, and
 * java.sql.Date for the voucher, invoice and range dates. The setters for entryId and voucherId
 * that take a long narrow it to int. Several fields have a setter but no getter, and newDate,
 * entryNumber and entryReference have a getter but no setter.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** PrintRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean modifyRequest;
	private boolean duplicateRequest;
	private String voucherType;
	private boolean confirmed;
	private boolean deletionRequest;
	private boolean printRequest;
	private String reportName;
	private boolean voucherDeletion;
	private String printFormat;
	private String action;
	private String ids;
	private String reportKey;
	private String invoiceType;
	private String requestType;
	private String parameter;
	private String billType;
	private String series;
	private String type;
	private String command;
	private String slipType;
	private Vector items;
	private java.util.Date printDate;
	private java.util.Date changedDate;
	private long registerId;
	private java.sql.Date voucherDate;
	private Object slipId;
	private boolean directPrintRequest;
	private Vector diagnoses;
	private String requestId;
	private String oldName;
	private java.sql.Date date;
	private long employeeId;
	private int voucherNo;
	private long ledgerId;
	private Object fy_from_date;
	private String receiptId;
	private Object serialNo;
	private long accountId;
	/**
	 * saleId is a boxed Long and reads as null when unset, whereas the primitive ids such as
	 * accountId and ledgerId read as 0.
	 */
	private Long saleId;
	private int entryId;
	private int voucherId;
	private Object invoiceNo;
	private Object reference;
	private Object status;
	private Object slipDetail;
	private java.sql.Date fromDate;
	private java.sql.Date toDate;
	private Object invoiceId;
	private java.sql.Date invoiceDate;
	private BigDecimal percent;
	private boolean a;

	/**
	 * Returns the stored Date reference itself, so a caller that changes this mutable Date changes
	 * the request's printDate too.
	 */
	public java.util.Date getPrintDate()
	{
		return printDate;
	}

	public java.util.Date getChangedDate()
	{
		return changedDate;
	}

	/**
	 * Returns the held Vector itself, not a copy; adding or removing rows through it alters the
	 * items this request carries.
	 */
	public Vector getItems()
	{
		return items;
	}

	public long getRegisterId()
	{
		return registerId;
	}

	public java.sql.Date getVoucherDate()
	{
		return voucherDate;
	}

	public Object getSlipId()
	{
		return slipId;
	}

	public boolean isDirectPrintRequest()
	{
		return directPrintRequest;
	}

	public Vector getDiagnoses()
	{
		return diagnoses;
	}

	public String getRequestId()
	{
		return requestId;
	}

	public String getOldName()
	{
		return oldName;
	}

	public String getVoucherType()
	{
		return voucherType;
	}

	public java.sql.Date getDate()
	{
		return date;
	}

	public long getEmployeeId()
	{
		return employeeId;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setVoucherType(String voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setConfirmed(boolean confirmed)
	{
		this.confirmed = confirmed;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setReportName(String reportName)
	{
		this.reportName = reportName;
	}

	public void setVoucherDeletion(boolean voucherDeletion)
	{
		this.voucherDeletion = voucherDeletion;
	}

	public void setPrintFormat(String printFormat)
	{
		this.printFormat = printFormat;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setIds(String ids)
	{
		this.ids = ids;
	}

	public void setReportKey(String reportKey)
	{
		this.reportKey = reportKey;
	}

	public void setInvoiceType(String invoiceType)
	{
		this.invoiceType = invoiceType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setParameter(String parameter)
	{
		this.parameter = parameter;
	}

	public void setBillType(String billType)
	{
		this.billType = billType;
	}

	public void setSeries(String series)
	{
		this.series = series;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setSlipType(String slipType)
	{
		this.slipType = slipType;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setDate(java.sql.Date date)
	{
		this.date = date;
	}

	public void setVoucherNo(int voucherNo)
	{
		this.voucherNo = voucherNo;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setFy_from_date(Object fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}

	public void setReceiptId(String receiptId)
	{
		this.receiptId = receiptId;
	}

	public void setVoucherDate(java.sql.Date voucherDate)
	{
		this.voucherDate = voucherDate;
	}

	public void setSerialNo(Object serialNo)
	{
		this.serialNo = serialNo;
	}

	public void setRegisterId(long registerId)
	{
		this.registerId = registerId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setSaleId(Long saleId)
	{
		this.saleId = saleId;
	}

	public void setSlipId(Object slipId)
	{
		this.slipId = slipId;
	}

	/**
	 * Narrows the long to int with a cast, keeping only its low 32 bits: 5 stays 5, 4294967301L
	 * (2^32 + 5) is stored as 5, and 2147483648L becomes -2147483648.
	 */
	public void setEntryId(long entryId)
	{
		this.entryId = (int) entryId;
	}

	/**
	 * An int argument makes Java pick this overload, and a long argument selects
	 * setVoucherId(long), which casts; both write the field that getVoucherId returns.
	 */
	public void setVoucherId(int voucherId)
	{
		this.voucherId = voucherId;
	}

	/** A voucher id held as long (004 sale return list's VoucherEntry ids). */
	public void setVoucherId(long voucherId)
	{
		// Same narrowing as setEntryId: values above Integer.MAX_VALUE wrap, so getVoucherId can
		// return a different number, even a negative one, from the one passed in.
		this.voucherId = (int) voucherId;
	}

	public void setInvoiceNo(Object invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setReference(Object reference)
	{
		this.reference = reference;
	}

	public void setStatus(Object status)
	{
		this.status = status;
	}

	public void setSlipDetail(Object slipDetail)
	{
		this.slipDetail = slipDetail;
	}

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(java.sql.Date toDate)
	{
		this.toDate = toDate;
	}

	public void setInvoiceId(Object invoiceId)
	{
		this.invoiceId = invoiceId;
	}

	public void setInvoiceDate(java.sql.Date invoiceDate)
	{
		this.invoiceDate = invoiceDate;
	}

	public void setPercent(BigDecimal percent)
	{
		this.percent = percent;
	}

	/** AccountStatement's name for {@link #setSerialNo(Object)} (the voucher's number, as DayBookController sets it beside the type). */
	public void c(long serialNo)
	{
		// Boxes the long with Long.valueOf before storing it, so serialNo holds a Long when set
		// this way, although setSerialNo itself accepts any Object.
		setSerialNo(Long.valueOf(serialNo));
	}

	/**
	 * Stores into the field a; this is the only method in the class that writes it.
	 */
	public void setJournalInvoiceDeletion(boolean a)
	{
		this.a = a;
	}
	/**
	 * newDate and entryNumber are declared among the methods and have getters only, so on a new
	 * request both read null.
	 */
	private java.sql.Date newDate;
	private String entryNumber;

	public String getAction()
	{
		return action;
	}

	public int getVoucherId()
	{
		return voucherId;
	}

	public java.sql.Date getNewDate()
	{
		return newDate;
	}

	public String getEntryNumber()
	{
		return entryNumber;
	}

	// 004 AppContext: the purchase and item of an unavailable-stock print; the entry a voucher print refers to
	private long purchaseId;
	/**
	 * purchaseId and itemCode have only setters in this class; entryReference below has only a
	 * getter.
	 */
	private String itemCode;
	private Object entryReference;

	public void setPurchaseId(long purchaseId)
	{
		this.purchaseId = purchaseId;
	}

	public void setItemCode(String itemCode)
	{
		this.itemCode = itemCode;
	}

	public Object getEntryReference()
	{
		return entryReference;
	}
}
