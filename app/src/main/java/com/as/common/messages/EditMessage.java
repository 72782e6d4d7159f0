/*
 * A general edit message with two groups of fields. Value, rows, amount, date and oldName have
 * getter and setter pairs, so they can travel in both directions. Items, action, roleKey, userType
 * and the target user and company ids can only be set here.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** EditMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class EditMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String value;
	/**
	 * Defaults to 0 when unset, so getRows cannot tell an explicit 0 apart from a missing value.
	 */
	private int rows;
	/**
	 * BigDecimal keeps the amount exact; it stays null until setAmount is called.
	 */
	private java.math.BigDecimal amount;
	/**
	 * This is a java.sql.Date, so callers pass the SQL date type rather than a java.util.Date.
	 */
	private java.sql.Date date;
	private String oldName;

	private Vector items;
	private String action;
	private String roleKey;
	private int userType;
	private long targetUserId;
	private Object targetCompanyId;

	public void setItems(Vector items)
	{
		// Stores the caller's Vector by reference, so later changes to that Vector show through in
		// this message.
		this.items = items;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setRoleKey(String roleKey)
	{
		this.roleKey = roleKey;
	}

	public void setUserType(int userType)
	{
		this.userType = userType;
	}

	public void setTargetUserId(long targetUserId)
	{
		this.targetUserId = targetUserId;
	}

	public void setTargetCompanyId(Object targetCompanyId)
	{
		// Typed Object, so any value is accepted here and no type is checked.
		this.targetCompanyId = targetCompanyId;
	}

	public String getOldName()
	{
		return oldName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public java.sql.Date getDate()
	{
		return date;
	}

	public void setDate(java.sql.Date date)
	{
		this.date = date;
	}

	public java.math.BigDecimal getAmount()
	{
		return amount;
	}

	public void setAmount(java.math.BigDecimal amount)
	{
		this.amount = amount;
	}

	public int getRows()
	{
		return rows;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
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
