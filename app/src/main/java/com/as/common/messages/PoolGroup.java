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
	private int rows;
	private int groupType;
	private BigDecimal amount;
	private int day;
	private int drawCount;
	private String oldName;
	private Long id;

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

	/** Number of winners per draw. */
	public int getRows()
	{
		return rows;
	}

	public int getPeriodType()
	{
		return periodType;
	}

	/** = getName. */
	public String getGroupName()
	{
		return name;
	}

	/** = getMembers: the member ids, each followed by ";". */
	public String getMemberIds()
	{
		return members;
	}

	public String getName()
	{
		return name;
	}

	public boolean isBlocked()
	{
		return blocked;
	}

	/** = getDay. */
	public int getRepeatDay()
	{
		return day;
	}

	/** = getId. */
	public Long getGroupId()
	{
		return id;
	}

	public int getGroupType()
	{
		return groupType;
	}

	/** = getLedgerId. */
	public long getAccountId()
	{
		return ledgerId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	/** Meeting day: week-day index for a weekly group, day of the month for a monthly one. */
	public int getDay()
	{
		return day;
	}

	/** Number of member ids in getMembers. */
	public int getTotalMembers()
	{
		int count = 0;
		if (members != null)
		{
			for (String m : members.split(";"))
			{
				if (m.trim().length() > 0)
				{
					count++;
				}
			}
		}
		return count;
	}

	/** = getPeriodType (0 week, 1 month). */
	public int getRecurrence()
	{
		return periodType;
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

	public String getOldName()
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

	/** The group's member ids after a member left (= setMembers). */
	public void setMemberData(Object memberData)
	{
		this.members = memberData == null ? null : memberData.toString();
	}

	public void setOldName(String oldName)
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

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setStartLoss(BigDecimal startLoss)
	{
		this.startLoss = startLoss;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setDay(int day)
	{
		this.day = day;
	}
}
