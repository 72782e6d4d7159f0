package com.as.common.messages;

import com.as.common.ItemLine;
import com.as.common.Message;
import com.as.common.ReceiptLine;

/** A line for an open dismantling invoice: a sale line (ItemLine) or a purchase line (ReceiptLine). */
public class LineMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private ItemLine itemLine;
	private ReceiptLine receiptLine;

	public ItemLine getItemLine()
	{
		return itemLine;
	}

	public void setItemLine(ItemLine itemLine)
	{
		this.itemLine = itemLine;
	}

	public ReceiptLine getReceiptLine()
	{
		return receiptLine;
	}

	public void setReceiptLine(ReceiptLine receiptLine)
	{
		this.receiptLine = receiptLine;
	}
}
