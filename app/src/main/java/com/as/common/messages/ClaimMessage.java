/*
 * Carries one claim's ids, amount, document number, sanction number, and its register, sanction
 * and disbursal dates. amount and docNo can only be set here, and id and action can only be read;
 * the rest have both a setter and a getter.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** ClaimMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ClaimMessage extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * A BigDecimal that stays null until setAmount is called.
	 */
	private BigDecimal amount;
	private long docNo;
	private int claimId;
	/**
	 * A separate field from claimId; setClaimId does not change it.
	 */
	private int id;

	public int getClaimId()
	{
		return claimId;
	}

	public int getId()
	{
		return id;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setDocNo(long docNo)
	{
		this.docNo = docNo;
	}

	public void setClaimId(int claimId)
	{
		this.claimId = claimId;
	}

	/**
	 * A java.sql.Date, while registerDate and sanctionDate are java.util.Date, so the three date
	 * setters take different types.
	 */
	private java.sql.Date disburseDate;

	public java.sql.Date getDisburseDate()
	{
		return disburseDate;
	}

	public void setDisburseDate(java.sql.Date disburseDate)
	{
		this.disburseDate = disburseDate;
	}
	private String action;

	public String getAction()
	{
		return action;
	}

	private java.util.Date registerDate;

	public void setRegisterDate(java.util.Date registerDate)
	{
		this.registerDate = registerDate;
	}

	public java.util.Date getRegisterDate()
	{
		return registerDate;
	}

	private java.util.Date sanctionDate;

	public void setSanctionDate(java.util.Date sanctionDate)
	{
		this.sanctionDate = sanctionDate;
	}

	public java.util.Date getSanctionDate()
	{
		return sanctionDate;
	}

	private int sanctionNo;

	public void setSanctionNo(int sanctionNo)
	{
		this.sanctionNo = sanctionNo;
	}

	public int getSanctionNo()
	{
		return sanctionNo;
	}
}
