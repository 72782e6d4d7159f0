/*
 * Carries a warehouse request: name, id, branch, company, report type, date range and flags. Only
 * warehouseName, warehouseId and branchId can be read back through getters; the other fields have
 * setters only. warehouseId has no setter, so it reads 0 unless it gets a value some other way
 * than these setters.
 */
package com.as.common.messages;

import com.as.common.Message;

/** WarehouseMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class WarehouseMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int requestCode;
	private boolean modifyRequest;
	private String reportType;
	private Object oldName;
	private long branchId;
	private String warehouseName;
	private long warehouseId;
	/**
	 * fromDate and toDate are stored as the given java.util.Date references, with no check that
	 * fromDate is not after toDate. Changing either Date object afterwards changes what this
	 * message holds.
	 */
	private java.util.Date fromDate;
	private java.util.Date toDate;
	/**
	 * Typed Object, so its runtime type is whatever the caller of setCompanyId passed.
	 */
	private Object companyId;

	public String getWarehouseName()
	{
		return warehouseName;
	}

	public long getWarehouseId()
	{
		return warehouseId;
	}

	public void setRequestCode(int requestCode)
	{
		this.requestCode = requestCode;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}

	public long getBranchId()
	{
		return branchId;
	}

	public void setCompanyId(Object companyId)
	{
		this.companyId = companyId;
	}

	public void setWarehouseName(String warehouseName)
	{
		this.warehouseName = warehouseName;
	}

	public void setFromDate(java.util.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(java.util.Date toDate)
	{
		this.toDate = toDate;
	}
}
