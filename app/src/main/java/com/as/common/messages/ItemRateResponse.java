/*
 * Carries report and rate data between client and server, built on AccountRequest. It holds
 * Vectors of accounts, rates, rows, invoices and branches, along with filters, dates, id ranges,
 * and flags for deletion, modification and sales invoice. Some fields have descriptive accessors,
 * while others are reached through one-letter methods: getPrintMode reads f and h() reads h, while
 * setOpeningAmount, setItemRows and setLedgerRows write a, b and c. The overloaded a and b methods
 * write the invoices, the report date and two boolean options. Many fields have only a getter or
 * only a setter, so the accessor a caller needs must already exist here.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** ItemRateResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemRateResponse extends AccountRequest
{
	private static final long serialVersionUID = 1L;

	/**
	 * deletionRequest and modifyRequest are independent booleans, and nothing here prevents both
	 * from being true.
	 */
	private boolean deletionRequest;
	private Vector requests;
	private Vector detailRows;
	private boolean expanded;
	private Vector dataList;
	private Vector accounts;
	/**
	 * Has only a getter. setOpeningAmount writes the separate field a, so a value sent through it
	 * never shows in getOpeningBalance.
	 */
	private BigDecimal openingBalance;
	private Object rateType;
	private Object scope;
	private int typeId;
	private Object processId;
	private String requestType;
	private String consumptionType;
	private Vector branchList;
	private Vector additionalEntries;
	private Vector rates;
	private long branchId;
	private long toId;
	private Object recordRef;
	private Vector acceptances;
	private boolean percentageFromEntry;
	private Object filterType;
	private Object filterFrom;
	private long fromId;
	private java.math.BigDecimal quantity;
	private Object jobCardNo;
	/**
	 * A java.sql.Date, so a caller holding a java.util.Date must convert it, for example with new
	 * java.sql.Date(d.getTime()), before calling b(java.sql.Date).
	 */
	private java.sql.Date reportDate;
	private Object itemKeys;
	private Vector invoices;
	private boolean modifyRequest;
	private long partyId;
	private Object userCode;
	private boolean sis_id;
	private long bookId;
	private Object remarkKeys;
	private Object filter;
	private long itemId;
	private String returnType;
	private Object filterTo;
	private Object branchCode;
	private boolean salesInvoice;
	private long ledgerId;
	private Vector rows;
	/**
	 * These one-letter fields are reached only through differently named methods: a through
	 * setOpeningAmount, b through setItemRows, c through setLedgerRows, f through getPrintMode,
	 * and h through h().
	 */
	private BigDecimal a;
	private Vector b;
	private Vector c;
	private int f;
	private Object h;
	/** The group of a group statement ("GROUP_A"), read by getGroupId(). */
	private long groupId;
	private String d;

	public Vector getAccounts()
	{
		return accounts;
	}



	public BigDecimal getOpeningBalance()
	{
		return openingBalance;
	}

	public Object getRateType()
	{
		return rateType;
	}

	public Object getScope()
	{
		return scope;
	}

	public int getTypeId()
	{
		return typeId;
	}

	public Object getProcessId()
	{
		return processId;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public String getConsumptionType()
	{
		return consumptionType;
	}

	public Vector getBranchList()
	{
		return branchList;
	}

	public Vector getAdditionalEntries()
	{
		return additionalEntries;
	}

	public Vector getRates()
	{
		return rates;
	}

	public Vector getDataList()
	{
		return dataList;
	}

	public long getBranchId()
	{
		return branchId;
	}

	public long getToId()
	{
		return toId;
	}


	public Object getRecordRef()
	{
		return recordRef;
	}

	public Vector getAcceptances()
	{
		return acceptances;
	}

	public boolean isPercentageFromEntry()
	{
		return percentageFromEntry;
	}

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public Object getFilterType()
	{
		return filterType;
	}

	public Object getFilterFrom()
	{
		return filterFrom;
	}

	public long getFromId()
	{
		return fromId;
	}

	public java.math.BigDecimal getQuantity()
	{
		return quantity;
	}

	public Object getJobCardNo()
	{
		return jobCardNo;
	}


	public java.sql.Date getReportDate()
	{
		return reportDate;
	}

	public Object getItemKeys()
	{
		return itemKeys;
	}

	public Vector getInvoices()
	{
		return invoices;
	}


	public boolean isModifyRequest()
	{
		return modifyRequest;
	}


	public long getPartyId()
	{
		return partyId;
	}

	public Object getUserCode()
	{
		return userCode;
	}

	public boolean getSis_id()
	{
		return sis_id;
	}

	public long getBookId()
	{
		return bookId;
	}

	public Object getRemarkKeys()
	{
		return remarkKeys;
	}

	public Object getFilter()
	{
		return filter;
	}



	public long getItemId()
	{
		return itemId;
	}

	public String getReturnType()
	{
		return returnType;
	}

	public Object getFilterTo()
	{
		return filterTo;
	}

	public Object getBranchCode()
	{
		return branchCode;
	}


	public boolean isSalesInvoice()
	{
		return salesInvoice;
	}

	/**
	 * Returns 0 for a message built on this side, since no method in this class writes f; only a
	 * deserialized reply can carry another value.
	 */
	public int getPrintMode()
	{
		return f;
	}

	public Object h()
	{
		return h;
	}

	/** The group of a "GROUP_A" statement reply. */
	public long getGroupId()
	{
		return groupId;
	}



	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	/**
	 * Stores the caller's Vector itself, not a copy, so later changes to that Vector show in this
	 * message until it is serialized.
	 */
	public void setRequests(Vector requests)
	{
		this.requests = requests;
	}

	public void setDetailRows(Vector detailRows)
	{
		this.detailRows = detailRows;
	}

	public void setExpanded(boolean expanded)
	{
		this.expanded = expanded;
	}


	public void setDataList(Vector dataList)
	{
		this.dataList = dataList;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}



	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}

	public void setRows(Vector rows)
	{
		this.rows = rows;
	}

	/**
	 * Writes field a, not openingBalance, so getOpeningBalance still returns its old value after
	 * this call.
	 */
	public void setOpeningAmount(BigDecimal a)
	{
		this.a = a;
	}

	public void setItemRows(Vector b)
	{
		this.b = b;
	}

	public void setLedgerRows(Vector c)
	{
		this.c = c;
	}
	private String title;

	public void setTitle(String title)
	{
		this.title = title;
	}


	/** AccountStatement's name for the report date setter (its agency overdue print: the statement's to-date). */
	public void b(java.sql.Date reportDate)
	{
		this.reportDate = reportDate;
	}

	/** AccountStatement's name for the invoices setter (the ids of the sale vouchers whose items are listed). */
	public void a(Vector invoices)
	{
		this.invoices = invoices;
	}

	/** Two options AccountStatement's agency overdue prints send as false (nothing shows what they are). */
	private boolean optionA;
	private boolean optionB;

	/**
	 * The overloads of a and b differ only in parameter type: a(Vector) sets the invoices while
	 * a(boolean) sets optionA, and b(java.sql.Date) sets the report date while b(boolean) sets
	 * optionB. Passing a bare null selects the reference overload, since a boolean cannot be null.
	 */
	public void a(boolean optionA)
	{
		this.optionA = optionA;
	}

	public void b(boolean optionB)
	{
		this.optionB = optionB;
	}

}
