package com.as.common;

import java.io.Serializable;

/**
 * VoucherAddress: the address of a sale register row (VoucherTracker.getAddress, 004 SaleInvoiceTable):
 * four address lines and the texts the register copies with them (flag message, old name, message
 * id), besides the fail message and key every Message carries. The register cleans each text as it
 * copies a row.
 */
public class VoucherAddress extends Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String line1;
	private String line2;
	private String line3;
	private String line4;
	private String flagMessage;
	private String oldName;
	private String messageId;

	public String getLine1()
	{
		return line1;
	}

	public void setLine1(String line1)
	{
		this.line1 = line1;
	}

	public String getLine2()
	{
		return line2;
	}

	public void setLine2(String line2)
	{
		this.line2 = line2;
	}

	public String getLine3()
	{
		return line3;
	}

	public void setLine3(String line3)
	{
		this.line3 = line3;
	}

	public String getLine4()
	{
		return line4;
	}

	public void setLine4(String line4)
	{
		this.line4 = line4;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public String getOldName()
	{
		return oldName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public String getMessageId()
	{
		return messageId;
	}

	public void setMessageId(String messageId)
	{
		this.messageId = messageId;
	}
}
