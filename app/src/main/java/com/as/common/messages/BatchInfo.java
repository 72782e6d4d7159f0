/*
 * Holds a batch record with its job details on top of FinishedGoodRecord: ids, job kind and rate,
 * quantities, remarks and several row lists such as relations, entries, specs, processes and
 * allocation groups. Most fields are getter-only, so they keep 0, false or null unless the object
 * is deserialized with them. A few, such as the name, entries, job rate, items and department, can
 * be set by the caller. getJobName reads through getName, so both report the same value.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Vector;

/** BatchInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchInfo extends FinishedGoodRecord
{
	private static final long serialVersionUID = 1L;

	private Vector relations;
	private Object typeCode;
	private long id;
	private String jobKind;
	private Object jobRate;
	private Object requestKey;
	private String name;
	private long refId;
	private Object code;
	private Object jobCode;
	private Vector detailGroups;
	private Vector specs;
	private Object amount;
	private Object jobQty;
	private Vector entries;
	/**
	 * A boxed Long, so unlike the long ids here it can be null, and unboxing a null into a long
	 * throws NullPointerException.
	 */
	private Long classId;
	private String type;
	private Object rate;
	private long typeId;
	private Object packing;
	private Object quantity;
	private long styleId;
	private long batchId;
	private String remarks;

	public Object getTypeCode()
	{
		return typeCode;
	}

	public long getId()
	{
		return id;
	}

	public String getJobKind()
	{
		return jobKind;
	}

	public Object getJobRate()
	{
		return jobRate;
	}

	public Object getRequestKey()
	{
		return requestKey;
	}

	public String getName()
	{
		return name;
	}

	public long getRefId()
	{
		return refId;
	}

	public Vector getRelations()
	{
		return relations;
	}

	public Object getCode()
	{
		return code;
	}

	public Object getJobCode()
	{
		return jobCode;
	}

	public Vector getDetailGroups()
	{
		return detailGroups;
	}

	public Vector getSpecs()
	{
		return specs;
	}

	public Object getAmount()
	{
		return amount;
	}

	public Object getJobQty()
	{
		return jobQty;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public Long getClassId()
	{
		return classId;
	}

	public String getType()
	{
		return type;
	}

	public Object getRate()
	{
		return rate;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public Object getPacking()
	{
		return packing;
	}

	public Object getQuantity()
	{
		return quantity;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public long getBatchId()
	{
		return batchId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setRelations(Vector relations)
	{
		this.relations = relations;
	}

	public void setClassId(Long classId)
	{
		this.classId = classId;
	}
	/**
	 * Typed as StockItem, unlike the raw Vectors above; setItems stores the given vector itself,
	 * so later changes by the caller show through getItems.
	 */
	private Vector<StockItem> items;

	public void setItems(Vector<StockItem> items)
	{
		this.items = items;
	}

	/** The items the batch reply carries (the "Alternate_Part" parts, SaleInvoicePanel6.applyAlternatePart). */
	public Vector<StockItem> getItems()
	{
		return items;
	}

	public void setType(String type)
	{
		this.type = type;
	}

    private java.util.Vector allocationGroups;

    public java.util.Vector getAllocationGroups() {
        return allocationGroups;
    }
    private java.math.BigDecimal maxJobRate;

    public java.math.BigDecimal getMaxJobRate() {
        return maxJobRate;
    }
    private String mode;

    public String getMode() {
        return mode;
    }
    private java.util.Vector processes;

    public java.util.Vector getProcesses() {
        return processes;
    }
    private int result;

    public int getResult() {
        return result;
    }
    private long sis_id;

    public long getSis_id() {
        return sis_id;
    }
    private boolean modifyRequest;

    public boolean isModifyRequest() {
        return modifyRequest;
    }
    /**
     * Only written through setDateChecked; no getter reads it in this class.
     */
    private boolean dateChecked;

    public void setDateChecked(boolean a0) {
        this.dateChecked = a0;
    }

    /**
     * Stores the caller's vector as is; getEntries returns that same object.
     */
    public void setEntries(Vector a0) {
        this.entries = a0;
    }

    /**
     * Takes any Object, while setMaxJobRate takes a BigDecimal; the two rates are separate fields
     * and setting one leaves the other unchanged.
     */
    public void setJobRate(Object a0) {
        this.jobRate = a0;
    }

    public void setName(String a0) {
        this.name = a0;
    }

    public void setSis_id(long a0) {
        this.sis_id = a0;
    }


    public void setMaxJobRate(BigDecimal a0) {
        this.maxJobRate = a0;
    }

    private String managerName;

    public String getManagerName() {
        return managerName;
    }

    private long groupId;

    public long getGroupId() {
        return groupId;
    }

    /**
     * Stays 0 until setDepartmentId is called or a deserialized value arrives.
     */
    private long departmentId;

    /** The department the job belongs to (005 JobItemRelationPanel's Department column). */
    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    /** = getName (the job's name; 005 lot information, worker production). */
    public String getJobName() {
        // Calls getName rather than reading the field, so a subclass override of getName also
        // changes the job name; with no name set both return null.
        return getName();
    }
}
