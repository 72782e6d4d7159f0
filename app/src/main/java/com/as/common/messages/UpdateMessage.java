/*
 * Carries one update to the server: its kind and action, its key and value, a target, branch and
 * group, tax settings, and lists of items, records or ids. Callers set the parts a given update
 * needs. Fields left alone keep Java defaults, which is null for objects and 0 or false for
 * primitives.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** UpdateMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class UpdateMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String value;

	private String updateType;
	private String action;
	private Vector items;
	private long id;
	private Date date;
	/**
	 * targetId is a boxed Long and can be null, unlike id, which reads 0 when unset; branchId
	 * below behaves like targetId.
	 */
	private Long targetId;
	private int commandId;
	/**
	 * items, records and ids are separate Vectors stored by reference, so a caller's later changes
	 * to a passed Vector show in this message.
	 */
	private Vector records;
	private String groupName;
	/**
	 * firstTax and secondTax are untyped Objects kept as given.
	 */
	private Object firstTax;
	private Object cetshNo;
	private java.util.Vector ids;
	private String updateKey;
	private long taxGroupId;
	private String status;
	private Object secondTax;
	private long groupId;

	public Object getFirstTax()
	{
		return firstTax;
	}

	public Vector getItems()
	{
		return items;
	}

	public Object getCetshNo()
	{
		return cetshNo;
	}

	public java.util.Vector getIds()
	{
		return ids;
	}

	public String getUpdateKey()
	{
		return updateKey;
	}

	public String getUpdateType()
	{
		return updateType;
	}

	public String getAction()
	{
		return action;
	}

	public long getTaxGroupId()
	{
		return taxGroupId;
	}

	public String getStatus()
	{
		return status;
	}

	public Object getSecondTax()
	{
		return secondTax;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public void setUpdateType(String updateType)
	{
		this.updateType = updateType;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setTargetId(Long targetId)
	{
		this.targetId = targetId;
	}

	public void setCommandId(int commandId)
	{
		this.commandId = commandId;
	}

	public void setRecords(Vector records)
	{
		this.records = records;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public void setIds(java.util.Vector ids)
	{
		this.ids = ids;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	private Long branchId;

	public void setBranchId(Long branchId)
	{
		this.branchId = branchId;
	}

	public Long getBranchId()
	{
		return branchId;
	}

	public void setUpdateKey(String updateKey)
	{
		this.updateKey = updateKey;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
