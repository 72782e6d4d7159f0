package com.as.common.messages;

import java.math.BigDecimal;
import com.as.common.Message;

/** VoucherConfigResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherConfigResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private int type;
	private String value;
	private int voucherId;

	public String getValue()
	{
		return value;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public void setVoucherId(int voucherId)
	{
		this.voucherId = voucherId;
	}
	/** The voucher the config is for (the voucher id set by setVoucherId): the print configs are kept by voucher. */
	public int getTransactionCode()
	{
		return voucherId;
	}

	/** The config's type (1 No of Prints .. 6 TDS Printing): a voucher holds one config per type. */
	public int getTransactionValue()
	{
		return type;
	}
}
