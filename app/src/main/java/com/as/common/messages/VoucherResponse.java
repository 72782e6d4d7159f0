package com.as.common.messages;

import java.util.Vector;

/** VoucherResponse: plain data carried to and from the server, with the fields its callers set and read; the sale reply 001 names SalesMessage. */
public class VoucherResponse extends SalesMessage
{
	private static final long serialVersionUID = 1L;

	private long voucherId;
	private Object errorMessage;
	private Object entryId;
	private long invoiceNo;
	private long voucherNumber;
	private String amountText;
	private Object invoicePrefix;
	private long sequenceNumber;
	private Object invoiceNumber;
	private long voucher;
	private String voucherType;
	private Vector voucherData;

	public long getVoucherId()
	{
		return voucherId;
	}

	public Object getErrorMessage()
	{
		return errorMessage;
	}

	public Object getEntryId()
	{
		return entryId;
	}

	public long getInvoiceNo()
	{
		return invoiceNo;
	}

	public long getVoucherNumber()
	{
		return voucherNumber;
	}

	public String getAmountText()
	{
		return amountText;
	}

	public Object getInvoicePrefix()
	{
		return invoicePrefix;
	}

	public long getSequenceNumber()
	{
		return sequenceNumber;
	}

	public Object getInvoiceNumber()
	{
		return invoiceNumber;
	}

	public long getVoucher()
	{
		return voucher;
	}

	public String getVoucherType()
	{
		return voucherType;
	}

	public Vector getVoucherData()
	{
		return voucherData;
	}

	public void setVoucherNumber(long voucherNumber)
	{
		this.voucherNumber = voucherNumber;
	}

	/**
	 * Before a saved voucher is printed (SaleReturnTopComponent: prepareForPrint, then
	 * setVoucher(getVoucher()) on the panel): the voucher to print is the saved voucher number
	 * when the server's reply named none.
	 */
	public void prepareForPrint()
	{
		if (voucher == 0L)
		{
			voucher = voucherNumber;
		}
	}
}
