package com.as.common.messages;

import com.as.common.Message;

/** VoucherResultMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherResultMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean duplicateRequest;
	private long voucherNo;
	private String voucherType;

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	public long getVoucherNo()
	{
		return voucherNo;
	}

	public String getVoucherType()
	{
		return voucherType;
	}
	/** The voucher that was found. */
	private VoucherMessage voucher;
	public VoucherMessage getVoucher()
	{
		return voucher;
	}
	public void setVoucher(VoucherMessage voucher)
	{
		this.voucher = voucher;
	}
}
