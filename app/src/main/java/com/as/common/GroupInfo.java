/*
 * Extends GroupUpdateMessage with a group's name, modify flag, type, id, balances, parent, nature
 * and level, each held as given with no checks or derived values.
 */
package com.as.common;

import java.math.BigDecimal;
/** GroupInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupInfo extends com.as.common.messages.GroupUpdateMessage
{
	private static final long serialVersionUID = 1L;

	private String name;
	/**
	 * Only written here, through setModifyRequest; it stays false until set.
	 */
	private boolean modifyRequest;

	public String getName()
	{
		return name;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}
	/**
	 * Declared after methods but ordinary instance fields; the int and long ones read 0 when never
	 * set.
	 */
	private int groupType;
	private long id;
	private BigDecimal debitBalance;
	private BigDecimal openingBalance;
	private BigDecimal creditBalance;
	private String parentName;
	private long parentId;
	private String type;

	public int getGroupType()
	{
		return groupType;
	}

	public long getId()
	{
		return id;
	}

	public BigDecimal getDebitBalance()
	{
		return debitBalance;
	}

	public BigDecimal getOpeningBalance()
	{
		return openingBalance;
	}

	public BigDecimal getCreditBalance()
	{
		return creditBalance;
	}

	public String getParentName()
	{
		return parentName;
	}

	public long getParentId()
	{
		return parentId;
	}

	public String getType()
	{
		return type;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	private String nature;

	public String getNature() {
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	/**
	 * An int, so a group whose level was never set reads 0.
	 */
	private int level;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
