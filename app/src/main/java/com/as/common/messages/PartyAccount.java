package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** PartyAccount: plain data carried to and from the server, with the fields its callers set and read; a worker's party account (the finance context handles its reply as a WorkerMessage: id, name, ledger, worker id and type are the worker's). */
public class PartyAccount extends WorkerMessage
{
	private static final long serialVersionUID = 1L;

	private long parentId;
	private long status;
	private String code;
	private long accountId;
	private BigDecimal itemId;
	private Object taxId;
	private Object rate;
	private BigDecimal quantity;

	public String getCode()
	{
		return code;
	}

	public void setParentId(long parentId)
	{
		this.parentId = parentId;
	}

	public void setStatus(long status)
	{
		this.status = status;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setItemId(BigDecimal itemId)
	{
		this.itemId = itemId;
	}

	public void setTaxId(Object taxId)
	{
		this.taxId = taxId;
	}

	public void setRate(Object rate)
	{
		this.rate = rate;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	private String ledgerName;
	private int referenceId;

	public String getLedgerName()
	{
		return ledgerName;
	}

	public void setLedgerName(String ledgerName)
	{
		this.ledgerName = ledgerName;
	}

	public int getReferenceId()
	{
		return referenceId;
	}
}
