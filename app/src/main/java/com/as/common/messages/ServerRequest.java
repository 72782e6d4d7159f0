/*
 * Carries a general request and its reply. Callers fill a request type, search or command strings,
 * ids, a date range and print flags through setters, and read rows back through getData,
 * getRecords, getResults or getItems, or a text reply through getTextData. Setters and getters do
 * not pair up for every field, so a value is read back only where a getter names the same field.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Collection;
import java.util.Vector;

/** ServerRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ServerRequest extends Message
{
	private static final long serialVersionUID = 1L;
	/**
	 * The dates are of mixed types: fromDate is a java.sql.Date while toDate, startDate, endDate
	 * and requestDate are java.util.Date, so a caller passing a range must build fromDate as a
	 * java.sql.Date.
	 */
	private java.util.Date endDate;
	private java.util.Date startDate;
	/**
	 * ids is a raw Vector set through setIds, separate from idList, which is typed Vector<Long>
	 * and set through setIdList; filling one leaves the other null.
	 */
	private Vector ids;

	private String requestType;
	private String searchType;
	private boolean printRequest;
	private String command;
	private boolean directPrintRequest;
	private boolean duplicateRequest;
	private String action;
	private String voucherKind;
	private boolean flag;
	private Vector<Long> idList;
	private Vector records;
	private long ledgerId;
	private long itemId;
	private long batchId;
	private long orderId;
	private int messageType;
	private Vector items;
	private Vector data;
	private java.sql.Date fromDate;
	private Collection previousJobs;
	private Object mobileAttendance;
	private java.util.Date requestDate;
	private Object resultCode;
	private Object personId;
	/**
	 * data, records, results and items are four separate Vectors, and each getter returns only its
	 * own field, so reading one that was never set gives null.
	 */
	private Vector results;
	private java.util.Date toDate;
	private long departmentId;
	/**
	 * employeeId is a boxed Long and can be null, while the primitive departmentId defaults to 0.
	 */
	private Long employeeId;
	private Object EWayBillNo;
	private int voucherId;
	private long id;
	private String searchValue;

	public Vector getItems()
	{
		return items;
	}

	public Vector getData()
	{
		return data;
	}

	/**
	 * The data of a reply that carries it as text: the "geteinvbill" e-invoice reply's signed
	 * invoice JSON in its wrapper, which the finance context cuts out (the payroll replies carry
	 * their rows in getData).
	 */
	private String textData;

	public String getTextData()
	{
		return textData;
	}

	public void setTextData(String textData)
	{
		this.textData = textData;
	}

	public java.sql.Date getFromDate()
	{
		return fromDate;
	}

	public Collection getPreviousJobs()
	{
		return previousJobs;
	}

	public Object getMobileAttendance()
	{
		return mobileAttendance;
	}

	public java.util.Date getRequestDate()
	{
		return requestDate;
	}

	public Object getResultCode()
	{
		return resultCode;
	}

	public Vector getRecords()
	{
		return records;
	}

	public Object getPersonId()
	{
		return personId;
	}

	public Vector getResults()
	{
		return results;
	}

	public java.util.Date getToDate()
	{
		return toDate;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public Long getEmployeeId()
	{
		return employeeId;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setSearchType(String searchType)
	{
		this.searchType = searchType;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setDirectPrintRequest(boolean directPrintRequest)
	{
		this.directPrintRequest = directPrintRequest;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setVoucherKind(String voucherKind)
	{
		this.voucherKind = voucherKind;
	}

	public void setFlag(boolean flag)
	{
		this.flag = flag;
	}

	public void setIdList(Vector<Long> idList)
	{
		this.idList = idList;
	}

	public void setRecords(Vector records)
	{
		this.records = records;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setBatchId(long batchId)
	{
		this.batchId = batchId;
	}

	public void setOrderId(long orderId)
	{
		this.orderId = orderId;
	}

	public void setMessageType(int messageType)
	{
		this.messageType = messageType;
	}

	public void setEWayBillNo(Object EWayBillNo)
	{
		this.EWayBillNo = EWayBillNo;
	}

	/**
	 * The cast narrows the long to an int, so only the low 32 bits are kept: 5 stays 5, but
	 * 4294967301 also becomes 5.
	 */
	public void setVoucherId(long voucherId)
	{
		this.voucherId = (int) voucherId;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setEmployeeId(Long employeeId)
	{
		this.employeeId = employeeId;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setSearchValue(String searchValue)
	{
		this.searchValue = searchValue;
	}
	private String status;
	private String ewayBillNo;
	private String message;
	private String invoiceNo;

	public String getAction()
	{
		return action;
	}

	public String getStatus()
	{
		return status;
	}

	public String getEwayBillNo()
	{
		return ewayBillNo;
	}

	public String getMessage()
	{
		return message;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public boolean isPrintRequest()
	{
		return printRequest;
	}

	public void setRequestDate(java.util.Date requestDate)
	{
		this.requestDate = requestDate;
	}

	public void setToDate(java.util.Date toDate)
	{
		this.toDate = toDate;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setStartDate(java.util.Date startDate)
	{
		this.startDate = startDate;
	}

	public void setEndDate(java.util.Date endDate)
	{
		this.endDate = endDate;
	}

	/**
	 * Takes a java.sql.Date, unlike setToDate's java.util.Date, so a java.util.Date value must be
	 * converted first, for example with new java.sql.Date(d.getTime()).
	 */
	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}
}
