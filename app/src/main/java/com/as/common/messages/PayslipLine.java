/*
 * Holds one payslip line: a pay head name, an amount and a deduction amount as BigDecimal, and two
 * ids, headId and payHeadId. The two ids are separate fields; only payHeadId has a setter, and
 * deletionRequest has a setter but no getter.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** PayslipLine: plain data carried to and from the server, with the fields its callers set and read. */
public class PayslipLine extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	private boolean deletionRequest;
	private BigDecimal amount;
	/**
	 * amount and deductionAmount are stored independently; nothing here nets one against the
	 * other.
	 */
	private BigDecimal deductionAmount;
	private long headId;
	private long payHeadId;

	public long getHeadId()
	{
		return headId;
	}

	public long getPayHeadId()
	{
		return payHeadId;
	}

	public String getName()
	{
		return name;
	}

	public BigDecimal getDeductionAmount()
	{
		return deductionAmount;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setDeductionAmount(BigDecimal deductionAmount)
	{
		this.deductionAmount = deductionAmount;
	}

	public void setPayHeadId(long payHeadId)
	{
		this.payHeadId = payHeadId;
	}
}
