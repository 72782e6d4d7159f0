/*
 * Asks the server for inventory details, chosen by action and table type and narrowed by ledger,
 * date, invoice number and one or several sequence numbers.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** InventoryDetailsRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class InventoryDetailsRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String action;
	private String tableType;
	private Vector sequences;
	/**
	 * An int here, so callers holding a long ledger id must narrow it.
	 */
	private int ledgerId;
	private java.util.Date date;
	private String invoiceNo;
	/**
	 * A boxed Long that may be left null, kept apart from the sequences Vector.
	 */
	private Long sequence;

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setTableType(String tableType)
	{
		this.tableType = tableType;
	}

	public void setSequences(Vector sequences)
	{
		this.sequences = sequences;
	}

	public void setLedgerId(int ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setSequence(Long sequence)
	{
		this.sequence = sequence;
	}

	private long flag_id;

	public void setFlag_id(long flag_id)
	{
		this.flag_id = flag_id;
	}
}
