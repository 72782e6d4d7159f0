package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** PartyAccount: plain data carried to and from the server, with the fields its callers set and read. */
public class PartyAccount extends Message
{
	private static final long serialVersionUID = 1L;

	private long parentId;
	private String type;
	private long status;
	private long ledgerId;
	private String name;
	private String code;
	private long id;
	private long accountId;
	private BigDecimal itemId;
	private Object taxId;
	private Object rate;
	private BigDecimal quantity;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public String getName()
	{
		return name;
	}

	public String getCode()
	{
		return code;
	}

	public long getId()
	{
		return id;
	}

	public void setParentId(long parentId)
	{
		this.parentId = parentId;
	}

	public void setType(String type)
	{
		this.type = type;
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

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}
	private String ledgerName;
	private long workerId;
	private int referenceId;

	public String getLedgerName()
	{
		return ledgerName;
	}

	public void setLedgerName(String ledgerName)
	{
		this.ledgerName = ledgerName;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public long getWorkerId()
	{
		return workerId;
	}

	public int getReferenceId()
	{
		return referenceId;
	}
}
