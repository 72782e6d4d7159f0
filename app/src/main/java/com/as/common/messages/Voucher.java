package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** Voucher: plain data carried to and from the server, with the fields its callers set and read. */
public class Voucher extends com.as.common.Message
{
	private static final long serialVersionUID = 1L;

	private Vector lines;
	private String paymentMode;
	private String voucherType;
	private String origin;
	private Vector items;
	private Object number;
	private long voucherNo;
	private long accountId;
	private Vector entries;
	private java.sql.Date date;
	private long partyId;
	private Vector transactions;
	private java.util.Date invoiceDate;
	private java.util.Date challanDate;
	private Vector charges;

	public Voucher()
	{
	}

	/** The voucher a VoucherMessage carries (as ReportFacade.printMessages hands it to the voucher printers). */
	public Voucher(VoucherMessage m)
	{
		entries = m.getEntries();
		date = m.getDate();
		accountId = m.getAccountId();
		voucherNo = m.getVoucherNo();
		// the payment form keeps its paying ledger as the message's ledger id and its rows as
		// VoucherParty: the voucher prints read them as the party and as VoucherItem rows
		partyId = m.getPartyId() != 0 ? m.getPartyId() : m.getLedgerId();
		items = com.as.common.VoucherItem.asItems(m.getItems());
		voucherType = m.getVoucherType();
		paymentMode = m.getPaymentMode();
		number = m.getVoucherNo();
	}

	public Vector getItems()
	{
		return items;
	}

	public Object getNumber()
	{
		return number;
	}

	public long getVoucherNo()
	{
		return voucherNo;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public java.sql.Date getDate()
	{
		return date;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public Vector getTransactions()
	{
		return transactions;
	}

	public java.util.Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public java.util.Date getChallanDate()
	{
		return challanDate;
	}

	public Vector getCharges()
	{
		return charges;
	}

	public void setLines(Vector lines)
	{
		this.lines = lines;
	}

	public void setPaymentMode(String paymentMode)
	{
		this.paymentMode = paymentMode;
	}

	public void setVoucherType(String voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setOrigin(String origin)
	{
		this.origin = origin;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setDate(java.sql.Date date)
	{
		this.date = date;
	}

	/** Refreshes every entry of the voucher (each takes its amount text as its amount). */
	public void refresh()
	{
		if (entries == null)
		{
			return;
		}
		for (Object o : entries)
		{
			if (o instanceof com.as.common.VoucherEntry)
			{
				((com.as.common.VoucherEntry) o).refresh();
			}
		}
	}
	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setVoucherNo(long voucherNo)
	{
		this.voucherNo = voucherNo;
	}


	/** The date as a java.util.Date (004 GstReverseChargeDialog's typed date); kept as its SQL date. */
	public void setDate(java.util.Date date)
	{
		setDate(date == null ? null : new java.sql.Date(date.getTime()));
	}
}
