/*
 * Carries an item master record to or from the server as a Message: name, part code, group, unit,
 * branch rate, tax number, description and variants. Getters return fields as stored. The only
 * setters cover the group id and name, branch rate, cetsh number and arrival time, which a caller
 * fills in before sending.
 */
package com.as.common.messages;

import java.util.Date;
import com.as.common.Message;
import java.util.Vector;

/** ItemMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long groupId;
	private Object itemName;
	private Object unitId;
	private String partCode;
	private String name;
	private Object branchRate;
	private long partId;
	private long itemId;
	private Vector variants;
	/**
	 * A boxed Long, unlike the primitive ids, so getId returns null when no id was sent. Unboxing
	 * that null into a long throws NullPointerException.
	 */
	private Long id;
	private String type;
	private Object apportionmentName;
	private String groupName;
	private Object cetshNo;
	private Object companyId;
	private Object description;

	public Object getItemName()
	{
		return itemName;
	}

	public Object getUnitId()
	{
		return unitId;
	}

	public String getPartCode()
	{
		return partCode;
	}

	public String getName()
	{
		return name;
	}

	public Object getBranchRate()
	{
		return branchRate;
	}

	public long getPartId()
	{
		return partId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Vector getVariants()
	{
		return variants;
	}

	public Long getId()
	{
		return id;
	}

	public String getType()
	{
		return type;
	}

	public Object getApportionmentName()
	{
		return apportionmentName;
	}

	public Object getCompanyId()
	{
		return companyId;
	}

	public Object getDescription()
	{
		return description;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setBranchRate(Object branchRate)
	{
		this.branchRate = branchRate;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public void setCetshNo(Object cetshNo)
	{
		this.cetshNo = cetshNo;
	}

    /**
     * The Date is kept by reference, so changing that Date object after this call also changes the
     * time this message holds.
     */
    private Date messageInTime;

    public void setMessageInTime(Date a0) {
        this.messageInTime = a0;
    }
}
