package com.as.common;

import java.io.Serializable;

/** VoucherDetail: a detail row of a voucher; a payment with a row of fund code "C" belongs to the fund management module. */
public class VoucherDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String fundCode;

	public String getFundCode()
	{
		return fundCode;
	}

	public void setFundCode(String fundCode)
	{
		this.fundCode = fundCode;
	}
}
