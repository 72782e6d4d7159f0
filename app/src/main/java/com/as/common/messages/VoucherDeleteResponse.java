package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** VoucherDeleteResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherDeleteResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Object voucherType;
	private boolean deletionRequest;
	private int serialNo;
	private java.util.Date fy_from_date;

	public Object getVoucherType()
	{
		return voucherType;
	}

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public int getSerialNo()
	{
		return serialNo;
	}

	public java.util.Date getFy_from_date()
	{
		return fy_from_date;
	}
}
