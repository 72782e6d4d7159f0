/*
 * Holds one row with a left and a right side, each side carrying a name, an amount, its group id
 * and the ids of its root and of levels two to four, so two entries can share a line. All fields
 * are set one by one; the getters here cover the left side only.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** GroupBalanceRow: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupBalanceRow implements Serializable
{
	/**
	 * Fixed at 1L, so Java serialization does not reject a stream when fields change; fields
	 * absent from it read as 0 or null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The id fields are longs, so an id never set reads as 0 rather than null.
	 */
	private long leftRootId;
	private String leftName;
	/**
	 * BigDecimal, so an amount never set stays null, not zero; a reader adding amounts must handle
	 * that.
	 */
	private BigDecimal leftAmount;
	private long leftLevel2Id;
	private long leftLevel3Id;
	private long leftLevel4Id;
	private long leftGroupId;
	private long rightRootId;
	private long rightLevel2Id;
	private long rightLevel3Id;
	private long rightLevel4Id;
	private String rightName;
	private BigDecimal rightAmount;
	private long rightGroupId;

	public long getLeftLevel4Id()
	{
		return leftLevel4Id;
	}

	public String getLeftName()
	{
		return leftName;
	}

	public long getLeftLevel2Id()
	{
		return leftLevel2Id;
	}

	public long getLeftGroupId()
	{
		return leftGroupId;
	}

	public BigDecimal getLeftAmount()
	{
		return leftAmount;
	}

	public long getLeftRootId()
	{
		return leftRootId;
	}

	public long getLeftLevel3Id()
	{
		return leftLevel3Id;
	}

	public void setLeftRootId(long leftRootId)
	{
		this.leftRootId = leftRootId;
	}

	public void setLeftName(String leftName)
	{
		this.leftName = leftName;
	}

	public void setLeftAmount(BigDecimal leftAmount)
	{
		this.leftAmount = leftAmount;
	}

	public void setLeftLevel2Id(long leftLevel2Id)
	{
		this.leftLevel2Id = leftLevel2Id;
	}

	public void setLeftLevel3Id(long leftLevel3Id)
	{
		this.leftLevel3Id = leftLevel3Id;
	}

	public void setLeftLevel4Id(long leftLevel4Id)
	{
		this.leftLevel4Id = leftLevel4Id;
	}

	public void setLeftGroupId(long leftGroupId)
	{
		this.leftGroupId = leftGroupId;
	}

	public void setRightRootId(long rightRootId)
	{
		this.rightRootId = rightRootId;
	}

	public void setRightLevel2Id(long rightLevel2Id)
	{
		this.rightLevel2Id = rightLevel2Id;
	}

	public void setRightLevel3Id(long rightLevel3Id)
	{
		this.rightLevel3Id = rightLevel3Id;
	}

	public void setRightLevel4Id(long rightLevel4Id)
	{
		this.rightLevel4Id = rightLevel4Id;
	}

	public void setRightName(String rightName)
	{
		this.rightName = rightName;
	}

	public void setRightAmount(BigDecimal rightAmount)
	{
		this.rightAmount = rightAmount;
	}

	public void setRightGroupId(long rightGroupId)
	{
		this.rightGroupId = rightGroupId;
	}
}
