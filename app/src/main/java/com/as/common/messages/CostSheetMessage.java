/*
 * Carries cost-sheet requests and replies on top of SlipCriteria, adding many request fields with
 * plain getters and setters. Several methods only rename the parent's fields for cost-sheet use:
 * issued lines are materials, received lines are jobs, finished quantity is qty, total amount is
 * jobAmount, lot title is lotName and remarks serve as the art number. getData and getRows share a
 * fallback chain over the parent's rows, this class's data and entries. setExtra merges into the
 * parent's extra table instead of replacing it.
 */
package com.as.common.messages;

import com.as.common.Lot;
import com.as.common.Message;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Hashtable;
import java.util.Vector;

/** CostSheetMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class CostSheetMessage extends SlipCriteria
{
	private static final long serialVersionUID = 1L;

	private long sourceId;
	private long batchNo;
	private String key;
	private String prefix;
	private Vector items;
	private long processId;
	/**
	 * Also returned by getReportKey, so one value names both the request and the reply it answers.
	 */
	private String requestType;
	private String command;
	/**
	 * Defaults to false; only setZeroBalanceOnly(true) narrows the request.
	 */
	private boolean zeroBalanceOnly;
	private String batchLabel;
	private long reportId;
	private boolean duplicate;
	private Vector lotIds;
	private String action;
	private String lotIdList;
	/**
	 * Last fallback of getRows, used only when both the parent's rows and data are null.
	 */
	private Vector entries;
	private long departmentId;
	private String oldName;
	private String type;
	private int status;
	private long machineId;
	private String notes;
	private String messageType;
	/**
	 * Returned by getArtNo as well as getRemarks, so setting remarks also changes the printed art
	 * number.
	 */
	private Object remarks;
	private Object groupSelection;
	/**
	 * Typed as Vector<Lot>, unlike the raw Vectors around it, so getLots needs no cast per
	 * element.
	 */
	private Vector<Lot> lots;
	private long costCentreId;
	private long workerId;
	private Object itemSelection;
	private long userId;
	private Object flag_id;
	private long itemId;
	private Object reportOption;
	private long jobId;

	public Vector getItems()
	{
		return items;
	}

	public String getNotes()
	{
		return notes;
	}

	public Object getGroupSelection()
	{
		return groupSelection;
	}

	public Vector<Lot> getLots()
	{
		return lots;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public long getCostCentreId()
	{
		return costCentreId;
	}

	public long getWorkerId()
	{
		return workerId;
	}

	public String getBatchLabel()
	{
		return batchLabel;
	}

	public long getReportId()
	{
		return reportId;
	}

	public Object getItemSelection()
	{
		return itemSelection;
	}

	public long getUserId()
	{
		return userId;
	}

	public long getMachineId()
	{
		return machineId;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public String getKey()
	{
		return key;
	}

	public Object getFlag_id()
	{
		return flag_id;
	}

	public String getOldName()
	{
		return oldName;
	}

	public long getItemId()
	{
		return itemId;
	}

	public int getStatus()
	{
		return status;
	}

	public Object getReportOption()
	{
		return reportOption;
	}

	public void setSourceId(long sourceId)
	{
		this.sourceId = sourceId;
	}

	public void setBatchNo(long batchNo)
	{
		this.batchNo = batchNo;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setProcessId(long processId)
	{
		this.processId = processId;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setZeroBalanceOnly(boolean zeroBalanceOnly)
	{
		this.zeroBalanceOnly = zeroBalanceOnly;
	}

	public void setBatchLabel(String batchLabel)
	{
		this.batchLabel = batchLabel;
	}

	public void setReportId(long reportId)
	{
		this.reportId = reportId;
	}

	public void setDuplicate(boolean duplicate)
	{
		this.duplicate = duplicate;
	}

	public void setLotIds(Vector lotIds)
	{
		this.lotIds = lotIds;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setLotIdList(String lotIdList)
	{
		this.lotIdList = lotIdList;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setMachineId(long machineId)
	{
		this.machineId = machineId;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public void setMessageType(String messageType)
	{
		this.messageType = messageType;
	}

	/** The named values go into the message's extra values (getExtra). */
	public void setExtra(Hashtable extra)
	{
		// Hashtable.putAll adds every key of extra and overwrites keys already present, but it
		// keeps keys that extra lacks. Example: if the table holds {a=1, b=2} and extra is {b=3},
		// the result is {a=1, b=3}. A null extra throws NullPointerException from putAll.
		getExtra(true).putAll(extra);
	}

	public void setRemarks(Object remarks)
	{
		this.remarks = remarks;
	}

	public void setJobId(long jobId)
	{
		this.jobId = jobId;
	}

	public void setItemSelection(Object itemSelection)
	{
		this.itemSelection = itemSelection;
	}

	public void setGroupSelection(Object groupSelection)
	{
		this.groupSelection = groupSelection;
	}

	public void setFlag_id(Object flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setReportOption(Object reportOption)
	{
		this.reportOption = reportOption;
	}

	/** The request type the reply answers. */
	public String getReportKey()
	{
		// Example: after setRequestType("X"), getReportKey() returns "X".
		return requestType;
	}

	/**
	 * getData returns this field first. When it is null, getData falls back to getRows.
	 */
	private Vector data;

	/** The reply's rows: DataService checks them under this name, the reports read them as getRows (one list; a print request's entries when it has no rows). */
	public Vector getData()
	{
		// getRows never calls getData, so this fallback cannot recurse. Example: with data null,
		// the parent's rows null and entries holding 3 lines, the result is the 3 entries.
		return data != null ? data : getRows();
	}

	@Override
	public Vector getRows()
	{
		// Checks in order: the parent's rows, then data, then entries. It returns null only when
		// all three are null. The parent's getRows is called twice, so its result must not change
		// between the two calls.
		return super.getRows() != null ? super.getRows() : data != null ? data : entries;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	// A lot of the cost sheet: its issued lines are the lot's materials, its received lines the
	// job lines, the finished quantity the lot quantity and the received value the job amount.
	public Vector getIssued()
	{
		// Shares storage with the parent's materials. Reading issued lines and reading materials
		// give the same list.
		return getMaterials();
	}

	public void setIssued(Vector issued)
	{
		// Replaces the parent's materials, so any earlier setMaterials value is lost.
		setMaterials(issued);
	}

	public Vector getReceived()
	{
		// Same list as the parent's getJobs.
		return getJobs();
	}

	public void setReceived(Vector received)
	{
		// Overwrites the parent's jobs.
		setJobs(received);
	}

	public void setFinishedQty(BigDecimal finishedQty)
	{
		// Stored as the parent's qty. There is no separate finished-quantity field, so a later
		// setQty changes it too.
		setQty(finishedQty);
	}

	public void setTotalAmount(BigDecimal totalAmount)
	{
		// Stored as the parent's jobAmount, so reading the total means reading the job amount.
		setJobAmount(totalAmount);
	}

	/** The lot's heading (date, name and tag) is its printed name. */
	public void setLotTitle(String lotTitle)
	{
		// Writes the parent's lotName, so a later setLotName replaces the title.
		setLotName(lotTitle);
	}

	/** The lot's remarks print as its art number line. */
	@Override
	public Object getArtNo()
	{
		// Overrides the parent's getArtNo, so any caller reading the art number through
		// SlipCriteria gets remarks instead. It returns null while remarks is unset.
		return getRemarks();
	}

    private java.util.Vector detail;

    public java.util.Vector getDetail() {
        return detail;
    }
    private java.math.BigDecimal incInterest;

    public java.math.BigDecimal getIncInterest() {
        return incInterest;
    }
    private long itemTypeId;

    public long getItemTypeId() {
        return itemTypeId;
    }
    private long remarkId;

    public long getRemarkId() {
        return remarkId;
    }
    private long styleId;

    public long getStyleId() {
        return styleId;
    }

    private String code;

    public void setCode(String a0) {
        this.code = a0;
    }
    private String details;

    public void setDetails(String a0) {
        this.details = a0;
    }

    /** The details text of a read barcode (005 IssueSlipPanel's PRD_BARCODE request). */
    public void setDetails(com.as.common.utils.BarcodeInfo.Details a0) {
        // A null Details stores a null text instead of throwing. Both setDetails overloads write
        // the same field, so the last call wins. A bare null argument matches both overloads and
        // does not compile without a cast.
        setDetails(a0 == null ? null : a0.getText());
    }

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	public void setCostCentreId(long costCentreId)
	{
		this.costCentreId = costCentreId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}
}
