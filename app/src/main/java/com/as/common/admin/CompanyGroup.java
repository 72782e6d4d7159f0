/*
 * Carries a company group (its id, parent id and name) with a discount and a period, extending
 * Message for the trip to and from the server.
 */
package com.as.common.admin;

import com.as.common.Message;

/** CompanyGroup: plain data carried to and from the server, with the fields its callers set and read. */
public class CompanyGroup extends Message
{
	private static final long serialVersionUID = 1L;
	private java.math.BigDecimal discount;
	/**
	 * A primitive int that reads 0 if never set, while discount and compId are references that
	 * stay null until set.
	 */
	private int period;

	private Long compId;
	private Object parentId;
	private Object groupId;
	private String groupName;

	public Object getParentId()
	{
		return parentId;
	}

	public Object getGroupId()
	{
		return groupId;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public void setCompId(Long compId)
	{
		this.compId = compId;
	}

	public int getPeriod()
	{
		return period;
	}

	public void setPeriod(int period)
	{
		this.period = period;
	}

	public java.math.BigDecimal getDiscount()
	{
		return discount;
	}

	public void setDiscount(java.math.BigDecimal discount)
	{
		this.discount = discount;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}
}
