package com.as.common.messages;

import com.as.common.InvoiceLine;
import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** ReportRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ReportRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String reportName;
	private long classId;
	private long academicYearId;
	private long sectionId;
	private String option;
	private long userId;
	private long bookId;
	private String reportType;
	private int status;
	private int rows;
	private long ledgerId;
	private Vector dataList;
	private String action;
	private String requestKey;
	private long partyId;
	private String reportCode;
	private String reportKey;
	private int ticketMode;
	private long statusId;
	private boolean missedCallEnabled;
	private String oldName;
	private boolean includeMissedCalls;
	private boolean onActionDate;
	private long productId;
	private boolean detailed;
	private long filterId;
	private Vector data;
	private java.sql.Date fromDate;
	private Object selection;
	private java.util.Date toDate;
	private Object requestType;
	private BigDecimal amount;
	private Object referenceId;
	private Vector lines;
	private boolean showGrossWeight;
	private Vector transactions;
	private Object id;
	private Object companyName;
	private Object filter;
	private Object accountId;
	private Object itemId;
	private String type;

	public Vector getDataList()
	{
		return dataList;
	}

	public Vector getData()
	{
		return data;
	}

	public java.sql.Date getFromDate()
	{
		return fromDate;
	}

	public String getReportName()
	{
		return reportName;
	}

	public Object getSelection()
	{
		return selection;
	}

	public int getRows()
	{
		return rows;
	}

	public java.util.Date getToDate()
	{
		return toDate;
	}

	public Object getRequestType()
	{
		return requestType;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getReferenceId()
	{
		return referenceId;
	}

	public Vector getLines()
	{
		return lines;
	}

	public String getReportType()
	{
		return reportType;
	}

	public boolean isShowGrossWeight()
	{
		return showGrossWeight;
	}

	public Vector getTransactions()
	{
		return transactions;
	}

	public void setReportName(String reportName)
	{
		this.reportName = reportName;
	}

	public void setClassId(long classId)
	{
		this.classId = classId;
	}

	public void setAcademicYearId(long academicYearId)
	{
		this.academicYearId = academicYearId;
	}

	public void setSectionId(long sectionId)
	{
		this.sectionId = sectionId;
	}

	public void setOption(String option)
	{
		this.option = option;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	public void setBookId(long bookId)
	{
		this.bookId = bookId;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setDataList(Vector dataList)
	{
		this.dataList = dataList;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setRequestKey(String requestKey)
	{
		this.requestKey = requestKey;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setReportCode(String reportCode)
	{
		this.reportCode = reportCode;
	}

	public void setReportKey(String reportKey)
	{
		this.reportKey = reportKey;
	}

	public void setTicketMode(int ticketMode)
	{
		this.ticketMode = ticketMode;
	}

	public void setStatusId(long statusId)
	{
		this.statusId = statusId;
	}

	public void setMissedCallEnabled(boolean missedCallEnabled)
	{
		this.missedCallEnabled = missedCallEnabled;
	}

	public void setProductId(long productId)
	{
		this.productId = productId;
	}

	public void setDetailed(boolean detailed)
	{
		this.detailed = detailed;
	}

	public void setFilterId(long filterId)
	{
		this.filterId = filterId;
	}

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(java.util.Date toDate)
	{
		this.toDate = toDate;
	}

	public void setReferenceId(Object referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setSelection(Object selection)
	{
		this.selection = selection;
	}

	public void setId(Object id)
	{
		this.id = id;
	}

	public void setCompanyName(Object companyName)
	{
		this.companyName = companyName;
	}

	public void setData(Vector data)
	{
		this.data = data;
	}

	public void setFilter(Object filter)
	{
		this.filter = filter;
	}

	public void setAccountId(Object accountId)
	{
		this.accountId = accountId;
	}

	public void setItemId(Object itemId)
	{
		this.itemId = itemId;
	}

	public void setType(String type)
	{
		this.type = type;
	}
	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}
	public void setIncludeMissedCalls(boolean includeMissedCalls)
	{
		this.includeMissedCalls = includeMissedCalls;
	}
	public void setOnActionDate(boolean onActionDate)
	{
		this.onActionDate = onActionDate;
	}
}
