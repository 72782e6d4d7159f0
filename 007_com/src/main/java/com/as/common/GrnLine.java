package com.as.common;

import com.as.common.messages.FlagMessage;
import com.as.common.messages.OtherDetails;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** GrnLine: plain data carried to and from the server, with the fields its callers set and read. */
public class GrnLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object typeRemarks;
	private BigDecimal quantity;
	private BigDecimal copies;
	private Object itemDesc;
	private Object invoiceNo;
	private String partyName;
	private String documentNo;
	private long accountId;
	private Object cases;
	private OtherDetails otherDetails;
	private Object documentId;
	private Object batchNo;
	private char[] oldName;
	private BigDecimal amount;
	private FlagMessage flagMessage;
	private Object formId;
	private Object seqNo;
	private Date date;

	public Object getTypeRemarks()
	{
		return typeRemarks;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getCopies()
	{
		return copies;
	}

	public Object getItemDesc()
	{
		return itemDesc;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public String getPartyName()
	{
		return partyName;
	}

	public String getDocumentNo()
	{
		return documentNo;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public Object getCases()
	{
		return cases;
	}

	public OtherDetails getOtherDetails()
	{
		return otherDetails;
	}

	public Object getDocumentId()
	{
		return documentId;
	}

	public Object getBatchNo()
	{
		return batchNo;
	}

	public char[] getOldName()
	{
		return oldName;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public FlagMessage getFlagMessage()
	{
		return flagMessage;
	}

	public Object getFormId()
	{
		return formId;
	}

	public Object getSeqNo()
	{
		return seqNo;
	}

	public Date getDate()
	{
		return date;
	}
}
