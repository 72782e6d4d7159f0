/*
 * Carries a report or lookup request and its answer. The caller sets a date range, party, product,
 * item and barcode keys and flags such as summary and detailed. It reads back records, entries,
 * stock and gold balances and a flag message. Every type setter and getter shares the single
 * reportType field. No method checks or combines values.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** AllocationSummaryRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class AllocationSummaryRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector records;
	/** The request's type; 024 and 023 read and set it as report type, request type and request key. */
	private String reportType;
	private String barcodePrefix;
	/**
	 * barcodeNumber is a long kept apart from barcodePrefix; nothing here joins the two into one
	 * code.
	 */
	private long barcodeNumber;
	private Vector slips;
	private long itemId;
	private long allocItemId;
	private boolean detailed;
	private String msgKey;
	private Vector entries;
	private String transactionType;
	private boolean summary;
	/**
	 * fromDate and toDate are java.sql.Date, so a java.util.Date must be converted first, for
	 * example with new Date(d.getTime()), before setFromDate or setToDate accepts it.
	 */
	private Date fromDate;
	/**
	 * category and customerId are typed Object; a reader must cast them back to the type the
	 * sender used.
	 */
	private Object category;
	private String estimateNo;
	private Date toDate;
	private String oldName;
	private Object customerId;
	private long productId;
	/**
	 * stockBalance and goldBalance are BigDecimal and stay null until set, so readers must check
	 * for null before doing arithmetic.
	 */
	private java.math.BigDecimal stockBalance;
	private long partyId;
	private String flagMessage;
	/**
	 * showGrossWeight, summary and detailed are primitive booleans that read false when never set.
	 */
	private boolean showGrossWeight;
	private java.math.BigDecimal goldBalance;

	public boolean isSummary()
	{
		return summary;
	}

	public Date getFromDate()
	{
		return fromDate;
	}

	public Object getCategory()
	{
		return category;
	}

	public Vector getRecords()
	{
		return records;
	}

	public String getEstimateNo()
	{
		return estimateNo;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public String getOldName()
	{
		return oldName;
	}

	public Object getCustomerId()
	{
		return customerId;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public long getProductId()
	{
		return productId;
	}

	public String getReportType()
	{
		return reportType;
	}

	/**
	 * This writes the same field as setReportType and setRequestKey, so the last of the three
	 * calls wins. After setReportType("A") and then setRequestKey("B"), both getReportType and
	 * getRequestType return "B".
	 */
	public void setRequestType(String requestType)
	{
		this.reportType = requestType;
	}

	public String getRequestType()
	{
		return reportType;
	}

	public java.math.BigDecimal getStockBalance()
	{
		return stockBalance;
	}

	public void setStockBalance(java.math.BigDecimal stockBalance)
	{
		this.stockBalance = stockBalance;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public java.math.BigDecimal getGoldBalance()
	{
		return goldBalance;
	}

	public void setGoldBalance(java.math.BigDecimal goldBalance)
	{
		this.goldBalance = goldBalance;
	}

	public void setRecords(Vector records)
	{
		this.records = records;
	}

	public void setRequestKey(String requestKey)
	{
		this.reportType = requestKey;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setBarcodePrefix(String barcodePrefix)
	{
		this.barcodePrefix = barcodePrefix;
	}

	public void setBarcodeNumber(long barcodeNumber)
	{
		this.barcodeNumber = barcodeNumber;
	}

	public void setSlips(Vector slips)
	{
		this.slips = slips;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setAllocItemId(long allocItemId)
	{
		this.allocItemId = allocItemId;
	}

	public void setDetailed(boolean detailed)
	{
		this.detailed = detailed;
	}

	public void setMsgKey(String msgKey)
	{
		this.msgKey = msgKey;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setTransactionType(String transactionType)
	{
		this.transactionType = transactionType;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setCategory(Object category)
	{
		this.category = category;
	}

	public void setSummary(boolean summary)
	{
		this.summary = summary;
	}

	public void setCustomerId(Object customerId)
	{
		this.customerId = customerId;
	}

	public void setProductId(long productId)
	{
		this.productId = productId;
	}

	public boolean isShowGrossWeight()
	{
		return showGrossWeight;
	}

	public void setShowGrossWeight(boolean showGrossWeight)
	{
		this.showGrossWeight = showGrossWeight;
	}
}
