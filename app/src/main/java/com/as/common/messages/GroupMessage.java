/*
 * Describes a group record, with getters for every field but setters only for the name, group id,
 * group name and type code.
 */
package com.as.common.messages;

import com.as.common.Message;

/** GroupMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupMessage extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * branchId, refId and id have no setter here, so on a new object filled only through these
	 * setters they stay 0.
	 */
	private long branchId;
	private String name;
	private long refId;
	private long id;
	private long groupId;
	private String groupName;

	public long getBranchId()
	{
		return branchId;
	}

	public String getName()
	{
		return name;
	}

	public long getRefId()
	{
		return refId;
	}

	public long getId()
	{
		return id;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public String getGroupName()
	{
		return groupName;
	}

	/**
	 * typeCode is a String and stays null until it is set.
	 */
	private String typeCode;

	public String getTypeCode()
	{
		return typeCode;
	}

	public void setTypeCode(String typeCode)
	{
		this.typeCode = typeCode;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}
}
