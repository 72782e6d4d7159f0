package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** PoolGroup: plain data carried to and from the server, with the fields its callers set and read. */
public class PoolGroup extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean blocked;
	private String name;
	private boolean excludeDrawee;
	private int periodType;
	private String members;
	private long ledgerId;
	private int round;
	private BigDecimal startLoss;
	private Object rows;
	private String groupName;
	private String memberIds;
	private Object repeatDay;
	private Long groupId;
	private int groupType;
	private Object accountId;
	private BigDecimal amount;
	private Object day;
	private Object totalMembers;
	private int recurrence;
	private int drawCount;
	private Object oldName;
	private Long id;
	private Object memberData;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public int getRound()
	{
		return round;
	}

	public BigDecimal getStartLoss()
	{
		return startLoss;
	}

	public String getMembers()
	{
		return members;
	}

	public Object getRows()
	{
		return rows;
	}

	public int getPeriodType()
	{
		return periodType;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public String getMemberIds()
	{
		return memberIds;
	}

	public String getName()
	{
		return name;
	}

	public boolean isBlocked()
	{
		return blocked;
	}

	public Object getRepeatDay()
	{
		return repeatDay;
	}

	public Long getGroupId()
	{
		return groupId;
	}

	public int getGroupType()
	{
		return groupType;
	}

	public Object getAccountId()
	{
		return accountId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getDay()
	{
		return day;
	}

	public Object getTotalMembers()
	{
		return totalMembers;
	}

	public int getRecurrence()
	{
		return recurrence;
	}

	public boolean getExcludeDrawee()
	{
		return excludeDrawee;
	}

	public int getDrawCount()
	{
		return drawCount;
	}

	public boolean isExcludeDrawee()
	{
		return excludeDrawee;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public Long getId()
	{
		return id;
	}

	public void setBlocked(boolean blocked)
	{
		this.blocked = blocked;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setExcludeDrawee(boolean excludeDrawee)
	{
		this.excludeDrawee = excludeDrawee;
	}

	public void setPeriodType(int periodType)
	{
		this.periodType = periodType;
	}

	public void setMembers(String members)
	{
		this.members = members;
	}

	public void setMemberData(Object memberData)
	{
		this.memberData = memberData;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}
}
