/*
 * Holds the lists, dates and totals of report requests and replies in one EntriesMessage subtype.
 * Some fields have both setters and getters. Others have only getters: accounts, details, items,
 * fromDate, criteria, accountType, stockValue, entries, partyId, reportType, toDate, reportKey and
 * lines. These carry what the serialized object held, or null or 0.
 */
package com.as.common.messages;

import com.as.common.InvoiceItem;
import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * CityWiseReportRequest: plain data carried to and from the server, with the fields its callers set
 * and read. A report reply of this kind (AttribRelRequest) is an EntriesMessage: 004's dispatcher
 * hands it to the windows that take EntriesMessage replies (dashboard, sale barcode lists).
 */
public class CityWiseReportRequest extends EntriesMessage
{
	private static final long serialVersionUID = 1L;

	private Vector data;
	private String requestType;
	private Vector receivables;
	/**
	 * Boxed so that it can be null, and both setAccountId overloads write it. A caller passing a
	 * Long, including null, gets the Long overload, while a primitive long gets the override
	 * below.
	 */
	private Long accountId;
	private String flagMessage;
	private BigDecimal totalAmount;
	private String oldName;
	private String userName;
	private Vector chequeEntries;
	/**
	 * A String kept beside the chequeEntries list; it is stored as given and not summed from the
	 * entries.
	 */
	private String chequeTotal;
	private Vector accounts;
	private Vector details;
	/**
	 * Only items and taxDetails are generic; the other Vectors are raw, so their element types are
	 * not checked at compile time.
	 */
	private Vector<InvoiceItem> items;
	/**
	 * java.util.Date, unlike the java.sql.Date fields of ChartRequest; criteria below is also a
	 * java.util.Date.
	 */
	private java.util.Date fromDate;
	private String title;
	private Vector<TaxDetail> taxDetails;
	private java.util.Date criteria;
	private String accountType;
	private BigDecimal stockValue;
	private Vector entries;
	/**
	 * An int, while the account id is a Long.
	 */
	private int partyId;
	private String reportType;
	private java.util.Date toDate;
	private Object reportKey;
	private Vector lines;

	public Vector getAccounts()
	{
		return accounts;
	}

	public Vector getDetails()
	{
		return details;
	}

	public Vector<InvoiceItem> getItems()
	{
		return items;
	}

	public Vector getData()
	{
		return data;
	}

	public java.util.Date getFromDate()
	{
		return fromDate;
	}

	public String getTitle()
	{
		return title;
	}

	public Vector getReceivables()
	{
		return receivables;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public Vector<TaxDetail> getTaxDetails()
	{
		return taxDetails;
	}

	public java.util.Date getCriteria()
	{
		return criteria;
	}

	public Long getAccountId()
	{
		return accountId;
	}

	public String getAccountType()
	{
		return accountType;
	}

	public BigDecimal getStockValue()
	{
		return stockValue;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public int getPartyId()
	{
		return partyId;
	}

	public String getReportType()
	{
		return reportType;
	}

	public String getUserName()
	{
		return userName;
	}

	public java.util.Date getToDate()
	{
		return toDate;
	}

	public String getOldName()
	{
		return oldName;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public Object getReportKey()
	{
		return reportKey;
	}

	public Vector getLines()
	{
		return lines;
	}

	public void setData(Vector data)
	{
		this.data = data;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setReceivables(Vector receivables)
	{
		this.receivables = receivables;
	}

	/**
	 * Passing null here makes getAccountId return null.
	 */
	public void setAccountId(Long accountId)
	{
		this.accountId = accountId;
	}

	/** EntriesMessage's setter for a plain id sets this request's account (one property). */
	@Override
	public void setAccountId(long accountId)
	{
		// The long is autoboxed into the Long field, so getAccountId is non-null afterwards.
		this.accountId = accountId;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setTotalAmount(BigDecimal totalAmount)
	{
		this.totalAmount = totalAmount;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public Vector getChequeEntries()
	{
		return chequeEntries;
	}

	public String getChequeTotal()
	{
		return chequeTotal;
	}

	public void setChequeEntries(Vector chequeEntries)
	{
		this.chequeEntries = chequeEntries;
	}

	public void setChequeTotal(String chequeTotal)
	{
		this.chequeTotal = chequeTotal;
	}

	public void setTaxDetails(Vector<TaxDetail> taxDetails)
	{
		this.taxDetails = taxDetails;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}
}
