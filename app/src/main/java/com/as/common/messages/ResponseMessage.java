package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

/** ResponseMessage: plain data carried to and from the server, with the fields its callers set and read. The invoice replies (AppContext's responseReceived) are invoices: it extends Invoice, whose invoice fields it shares. */
public class ResponseMessage extends Invoice implements PrintConfigMessage
{
	private static final long serialVersionUID = 1L;

	private String reportType;
	private Vector rows;
	private String modifyType;
	private boolean processed;
	private String function;
	private Vector itemIds;
	private String voucherType;
	private String reportName;
	private long groupId;
	private long itemId;
	private String typeName;
	private Object key;
	private Collection data;
	private Object fromDate;
	private Object requestKey;
	private String styleName;
	private long slipNo;
	private Vector ledgerIds;
	private Object toDate;
	private String listName;
	private String type;
	private String agentId;
	private Long entryId;
	private Object entryCode;
	private Object companyCode;
	private BigDecimal a;
	private Object f;
	private Date i;
	private String cj_;

	public String getTypeName()
	{
		return typeName;
	}

	public Object getKey()
	{
		return key;
	}

	public Collection getData()
	{
		return data;
	}

	public Object getFromDate()
	{
		return fromDate;
	}

	public Object getRequestKey()
	{
		return requestKey;
	}

	public String getFunction()
	{
		return function;
	}

	public String getStyleName()
	{
		return styleName;
	}

	public long getSlipNo()
	{
		return slipNo;
	}

	public Vector getLedgerIds()
	{
		return ledgerIds;
	}

	public Vector getRows()
	{
		return rows;
	}

	public Object getToDate()
	{
		return toDate;
	}

	/** The reply's status code (AppContext.responseReceived switches on it; the order windows read it as getStatusCode). */
	public int getCode()
	{
		return getStatusCode();
	}

	public long getItemId()
	{
		return itemId;
	}

	public String getListName()
	{
		return listName;
	}

	/** The reply's type as text (004 EwayBillListView's mode); getType() is the invoice type of Invoice. */
	public String getTypeText()
	{
		return type;
	}

	public Object f()
	{
		return f;
	}

	public Date i()
	{
		return i;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setRows(Vector rows)
	{
		this.rows = rows;
	}

	public void setModifyType(String modifyType)
	{
		this.modifyType = modifyType;
	}

	public void setProcessed(boolean processed)
	{
		this.processed = processed;
	}

	public void setFunction(String function)
	{
		this.function = function;
	}

	public void setItemIds(Vector itemIds)
	{
		this.itemIds = itemIds;
	}

	public void setVoucherType(String voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setReportName(String reportName)
	{
		this.reportName = reportName;
	}

	/** The report a report dialog's request asks (ReportDialogController "DSR": DailySummaryReport, "CIR": ClearVouchers). */
	public String getReportName()
	{
		return reportName;
	}

	/** The dialog key a report dialog's request carries (ReportDialogController2 "CBL"). */
	public String getReportType()
	{
		return reportType;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setAgentId(String agentId)
	{
		this.agentId = agentId;
	}

	public void setEntryId(Long entryId)
	{
		this.entryId = entryId;
	}

	public void setEntryCode(Object entryCode)
	{
		this.entryCode = entryCode;
	}

	public void setFromDate(Object fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Object toDate)
	{
		this.toDate = toDate;
	}

	public void setCompanyCode(Object companyCode)
	{
		this.companyCode = companyCode;
	}

	/** The request key AccountStatement sets (OPENING_DATE) and reads back with f(). */
	public void b(String b)
	{
		this.f = b;
	}

	public void setOpeningBalance(BigDecimal a)
	{
		this.a = a;
	}
	private long timestamp;
	private Object action;
	private boolean success;
	private boolean printRequest;
	private String flagMessage;
	private String purchaseNo;
	private String seriesNo;
	private boolean invoice;
	private long refId;
	private Vector accountList;
	private java.sql.Date fy_from_date;
	private Vector ids;

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}

	public void setData(Collection data)
	{
		this.data = data;
	}

	/** The reply's action code (the invoice replies: 2, 11 ...); 0 when the action is a name. */
	public int getAction()
	{
		return action instanceof Number ? ((Number) action).intValue() : 0;
	}

	public void setAction(int action)
	{
		this.action = action;
	}

	/** A named action of a request (AppContext's "SET_R1_UPLOAD_RES"). */
	public void setAction(String action)
	{
		this.action = action;
	}

	public boolean isSuccess()
	{
		return success;
	}

	public boolean isPrintRequest()
	{
		return printRequest;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public String getPurchaseNo()
	{
		return purchaseNo;
	}

	public String getSeriesNo()
	{
		return seriesNo;
	}

	public boolean isInvoice()
	{
		return invoice;
	}

	public long getRefId()
	{
		return refId;
	}

	public Vector getAccountList()
	{
		return accountList;
	}

	public java.sql.Date getFy_from_date()
	{
		return fy_from_date;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}

	public void setStyleName(String styleName)
	{
		this.styleName = styleName;
	}

	public void setDate(java.util.Date date)
	{
		setDate(date == null || date instanceof java.sql.Date ? (java.sql.Date) date : new java.sql.Date(date.getTime()));
	}

	// 004 ReportDialogController2's item movement: detailed
	private boolean detailed;

	public void setDetailed(boolean detailed)
	{
		this.detailed = detailed;
	}

	/** The new value a modification carries (004 BulkModifyController: the new purchase/journal bill no, PBillM/JBillM). */
	private String value;

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	/** The configuration a print configuration reply answers (S_Config, SOM_Config, POM_Config, CHALLAN_PREVIEW): its document type, which the finance context reads for the same test. */
	@Override
	public Object getConfigName()
	{
		return getDocType();
	}

	/** AccountStatement's date of its OPENING_DATE request (the statement's from-date), read back by i(). */
	public void setOpeningDate(Date date)
	{
		this.i = date;
	}

	/** AccountStatement's account of its OPENING_DATE request, as the reference id (getRefId). */
	public void setRefId(long accountId)
	{
		this.refId = accountId;
	}
}
