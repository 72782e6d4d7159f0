package com.as.common;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * TdsEntry: plain data carried to and from the server, with the fields its callers set and read.
 * AccountStatement's statement row, which the 039 statement printers read as LedgerEntry2
 * (AccountStatementPrinter.computeRatios, printStatement): its date, particulars, amounts and voucher
 * type are LedgerEntry2's.
 */
public class TdsEntry extends LedgerEntry2
{
	private static final long serialVersionUID = 1L;

	private int rows;
	private String folioNo;
	private boolean accepted;
	private long ledgerId;
	private long creditDays;
	private java.util.Date clearDate;
	private Object grossAmount;
	private long i;
	private Object a;
	private String c;
	private long h;
	private BigDecimal d;
	private String g;
	private Object z;
	private long p;
	private long k;
	private long j;
	private BigDecimal F;
	private String t;
	private BigDecimal E;
	private Vector J;
	private String w;
	private Object P;
	private BigDecimal G;
	private long n;
	private BigDecimal N;
	private BigDecimal v;
	private int y;
	private Object O;
	private BigDecimal m;

	public Object getGrossAmount()
	{
		return grossAmount;
	}

	public Object getQuantity()
	{
		return z;
	}

	public long getPeriodicEntryId()
	{
		return p;
	}

	public long getNamedAccountId()
	{
		return k;
	}

	public long getInvoiceId()
	{
		return j;
	}

	public BigDecimal getFlatDiscount()
	{
		return F;
	}

	/** AccountStatement's text of the row's "S/P" column. */
	public String getSalePurchaseRef()
	{
		return t;
	}

	public long getReturnStatus()
	{
		return i;
	}

	public BigDecimal getPercentDiscount()
	{
		return E;
	}

	public Vector getItemRecords()
	{
		return J;
	}

	public String getReturnLabel()
	{
		return w;
	}

	public Object P()
	{
		return P;
	}

	public BigDecimal getChargeAmount()
	{
		return G;
	}

	public long getVoucherEntryId()
	{
		return n;
	}

	public BigDecimal getSalesPersonCommissionBalance()
	{
		return N;
	}

	public String getDiscountText()
	{
		return c;
	}

	/** AccountStatement's voucher number of the row (PrintRequest.c(long) sends it as the serial no). */
	public long getVoucherNumber()
	{
		return h;
	}

	/** AccountStatement's adjustment lines of the row (LineItem: ledger, debit, credit), printed under its first item. */
	public Vector getAdjustmentLines()
	{
		return getAdjustments();
	}

	public BigDecimal getFolioSuffix()
	{
		return v;
	}

	/** AccountStatement's item id of the row (its item quantity prints read it). */
	public int getItemId()
	{
		return y;
	}

	public String getReceiptId()
	{
		return g;
	}

	public Object O()
	{
		return O;
	}

	public BigDecimal m()
	{
		return m;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	/** The statement row's sort key on its date (004 FinanceTotals.getSignCode; the opening row 0 / -999999999). */
	public int getRows()
	{
		return rows;
	}

	public void setFlag_id(long flag_id)
	{
		setFlag_id((int) flag_id);
	}

	public void setFlagMessage(Object flagMessage)
	{
		setFlagMessage(flagMessage == null ? null : flagMessage.toString());
	}

	/** Sets the voucher id getVoucherEntryId() reads (0 for AccountStatement's opening rows). */
	public void setVoucherEntryId(long n)
	{
		this.n = n;
	}

	/** Sets the item id getItemId() reads. */
	public void setItemId(int y)
	{
		this.y = y;
	}

	public void setChequeDate(Object a)
	{
		this.a = a;
	}

	public void setBalanceAfterRow(BigDecimal d)
	{
		this.d = d;
	}

	public void setReturnLabel(String w)
	{
		this.w = w;
	}

	/** AccountStatement's setter of the folio no getFolioNo() reads (the voucher's number as the Folio/No. column and the prints show it). */
	public void setFolioNo(String folioNo)
	{
		this.folioNo = folioNo;
	}

	public void setPercentDiscount(BigDecimal E)
	{
		this.E = E;
	}

	public void setFolioSuffix(BigDecimal v)
	{
		this.v = v;
	}

	public void setDiscountText(String c)
	{
		this.c = c;
	}

	public String getFolioNo()
	{
		return folioNo;
	}

	/** The folio no as 039's statement prints' invoice no (VoucherDataSource's inv_no; printSaleRows prints it as the item rows' invoice no). */
	@Override
	public Object getInvoiceNo()
	{
		return folioNo;
	}

	public boolean isAccepted()
	{
		return accepted;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}

	public long getCreditDays()
	{
		return creditDays;
	}

	public java.util.Date getClearDate()
	{
		return clearDate;
	}

	public void setClearDate(java.util.Date clearDate)
	{
		this.clearDate = clearDate;
	}

	public void setAccepted(boolean accepted)
	{
		this.accepted = accepted;
	}

	public void setCreditDays(long creditDays)
	{
		this.creditDays = creditDays;
	}

	public void setSalesPerson(Object salesPerson)
	{
		setSalesPerson(salesPerson == null ? null : salesPerson.toString());
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	// The setters of AccountStatement's copy of a server row into a shown row: each sets the field
	// the matching getter reads.

	/** The value setChequeDate sets (a pending cheque's own date, set before the row is dated by its clearing). */
	public Object getChequeDate()
	{
		return a;
	}

	/** Sets the flat discount getFlatDiscount() reads. */
	public void setFlatDiscount(BigDecimal F)
	{
		this.F = F;
	}

	/** Sets the charge amount getChargeAmount() reads. */
	public void setChargeAmount(BigDecimal G)
	{
		this.G = G;
	}

	/** Sets the invoice id getInvoiceId() reads. */
	public void setInvoiceId(long j)
	{
		this.j = j;
	}

	/** Sets the return status getReturnStatus() reads. */
	public void setReturnStatus(long i)
	{
		this.i = i;
	}

	/** Sets the item lines getItemRecords() reads, also as the InvoiceLines 039's statement prints read as getItems() (VoucherDataSource's invDetail). */
	public void setItemRecords(Vector J)
	{
		this.J = J;
		setItems(J == null ? null : com.as.client.asui.common.RequestFactory.toInvoiceLines(J));
	}

	/** Sets the receipt id getReceiptId() reads. */
	public void setReceiptId(String g)
	{
		this.g = g;
	}

	/** Sets the quantity getQuantity() reads. */
	public void setQuantity(Object z)
	{
		this.z = z;
	}

	/** Sets the periodic entry id getPeriodicEntryId() reads. */
	public void setPeriodicEntryId(long p)
	{
		this.p = p;
	}

	/** Sets the value P() reads (AccountStatement: ent.m(entry.P())). */
	public void m(Object P)
	{
		this.P = P;
	}

	/** Days from the row's date to the next row's (the last row: to today), as AccountStatement's opening balance print sets them. */
	private long days;

	/** Sets the days from the row's date to the next row's. */
	public void setDaysToNextRow(long days)
	{
		this.days = days;
	}

	/** Sets the "S/P" text getSalePurchaseRef() reads (AccountStatement: the server row's, or the row's folio no). */
	public void setSalePurchaseRef(String t)
	{
		this.t = t;
	}

	/** Sets the account id getNamedAccountId() reads. */
	public void setNamedAccountId(long k)
	{
		this.k = k;
	}

	/** Sets the sales person's commission balance getSalesPersonCommissionBalance() reads. */
	public void setSalesPersonCommissionBalance(BigDecimal N)
	{
		this.N = N;
	}

	/** Sets the voucher number getVoucherNumber() reads. */
	public void setVoucherNumber(long h)
	{
		this.h = h;
	}
}
