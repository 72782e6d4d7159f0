package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** TransactionRow: plain data carried to and from the server, with the fields its callers set and read. */
public class TransactionRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long sideFlag;
	private BigDecimal balance;
	private int rows;
	private BigDecimal debitAmount;
	private BigDecimal creditAmount;
	private long detailId;
	private long linkId;
	private String countText;
	private Object challanNo;
	private int agentId;
	private String taxes;
	private Long sequence;
	private BigDecimal date;
	private Object remarks;
	private String adjustment;
	private String paid;
	private String invoiceNo;
	private String tableType;
	private int ledgerId;
	private Object reference;
	private String amount;

	public Object getChallanNo()
	{
		return challanNo;
	}

	public int getAgentId()
	{
		return agentId;
	}

	public String getTaxes()
	{
		return taxes;
	}

	public Long getSequence()
	{
		return sequence;
	}

	public BigDecimal getDate()
	{
		return date;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public String getAdjustment()
	{
		return adjustment;
	}

	public String getPaid()
	{
		return paid;
	}

	public int getRows()
	{
		return rows;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public String getTableType()
	{
		return tableType;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public int getLedgerId()
	{
		return ledgerId;
	}

	public Object getReference()
	{
		return reference;
	}

	public String getAmount()
	{
		return amount;
	}

	public void setSideFlag(long sideFlag)
	{
		this.sideFlag = sideFlag;
	}

	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setDebitAmount(BigDecimal debitAmount)
	{
		this.debitAmount = debitAmount;
	}

	public void setCreditAmount(BigDecimal creditAmount)
	{
		this.creditAmount = creditAmount;
	}

	public void setDetailId(long detailId)
	{
		this.detailId = detailId;
	}

	public void setLinkId(long linkId)
	{
		this.linkId = linkId;
	}

	public void setCountText(String countText)
	{
		this.countText = countText;
	}

	public void setAdjustment(String adjustment)
	{
		this.adjustment = adjustment;
	}

	public void setPaid(String paid)
	{
		this.paid = paid;
	}

	public void setTaxes(String taxes)
	{
		this.taxes = taxes;
	}

	public void setAmount(String amount)
	{
		this.amount = amount;
	}

	public void setLedgerId(int ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setSequence(Long sequence)
	{
		this.sequence = sequence;
	}

	public void setDate(BigDecimal date)
	{
		this.date = date;
	}
}
