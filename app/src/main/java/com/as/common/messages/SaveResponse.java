package com.as.common.messages;

import com.as.common.Message;

/** SaveResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class SaveResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Object voucherNo;
	private long voucherId;
	private VoucherMessage voucher;
	private Object series;

	public Object getVoucherNo()
	{
		return voucherNo;
	}

	public long getVoucherId()
	{
		return voucherId;
	}

	public VoucherMessage getVoucher()
	{
		return voucher;
	}

	public Object getSeries()
	{
		return series;
	}

	public void setVoucherNo(Object voucherNo)
	{
		this.voucherNo = voucherNo;
	}

	/** The voucher saved (LedgerEntryEvent.of: the save answer's payload). */
	public void setVoucher(VoucherMessage voucher)
	{
		this.voucher = voucher;
	}

	public void setVoucherId(long voucherId)
	{
		this.voucherId = voucherId;
	}
}
