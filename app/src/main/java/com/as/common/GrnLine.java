package com.as.common;

import com.as.common.messages.OtherDetails;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * GrnLine: plain data carried to and from the server, with the fields its callers set and read.
 * It is also the sticker line (PrintItem) that 004 BarcodeStickerDialog fills and
 * BarcodePrinter.printStickerBatch prints: the MRP text (oldName), the party label (flagMessage,
 * printed as "supplier"), the amount, the label count (quantity) and the description (itemDesc).
 * It is a Message (the purchase register's rows, PurchaseEntry, are Messages and GrnLines); its
 * copy is Message's clone().
 */
public class GrnLine extends Message implements Serializable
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
	private String oldName;
	private BigDecimal amount;
	private String flagMessage;
	private long formId;
	private Object seqNo;
	private Date date;
	private String label;
	private long itemId;
	private Object itemCode;
	private Object itemName;
	private Object serialNumber;
	private Object category;
	private Object reference;
	private Object detail;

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

	public String getOldName()
	{
		return oldName;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public long getFormId()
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

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	/** The MRP text of the sticker (read back as a number when the MRP is printed). */
	public void setOldName(Object oldName)
	{
		this.oldName = oldName == null ? null : oldName.toString();
	}

	/** The party label printed as the sticker's supplier. */
	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	/** The line's description (printed as "Item_desc"). */
	public void setDescription(Object description)
	{
		this.itemDesc = description;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setItemCode(Object itemCode)
	{
		this.itemCode = itemCode;
	}

	public void setItemName(Object itemName)
	{
		this.itemName = itemName;
	}

	public void setSerialNumber(Object serialNumber)
	{
		this.serialNumber = serialNumber;
	}

	public void setCategory(Object category)
	{
		this.category = category;
	}

	public void setReference(Object reference)
	{
		this.reference = reference;
	}

	public void setDetail(Object detail)
	{
		this.detail = detail;
	}
}
